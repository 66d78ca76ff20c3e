/*
 * Holds a backend name, a priority and optional extras bytes as an AutoValue type whose
 * implementation is generated. builder() sets the priority to DEFAULT in advance. withPriority
 * copies the name and extras into a new instance with another priority. Extras have no setter on
 * the abstract builder, so callers assign them directly on the generated builder.
 */
package transport;

import android.util.Base64;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import transportapi.Priority;

@AutoValue
public abstract class TransportContext {

  public static Builder builder() {

    Builder builder = new AutoValue_TransportContext.Builder();
    // Because the default is set here, build() succeeds when callers never set a priority.
    builder.setPriority(Priority.DEFAULT);
    return builder;
  }


  public TransportContext withPriority(Priority priority) {
    Builder builder = builder();
    builder.setBackendName(getBackendName());
    builder.setPriority(priority);
    ((AutoValue_TransportContext.Builder) builder).extras = getExtras();
    return builder.build();
  }

  public abstract String getBackendName();

  public abstract Priority getPriority();

  @Nullable
  public abstract byte[] getExtras();

  @Override
  public final String toString() {
    return String.format(
        "TransportContext(%s, %s, %s)",
        getBackendName(),
        getPriority(),
        getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
  }

  /** Builder for {@link TransportContext}. */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setBackendName(String backendName);

    public abstract Builder setPriority(Priority priority);

    public abstract TransportContext build();
  }
}
