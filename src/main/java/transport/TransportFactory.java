/*
 * Creates transports that all share one TransportContext and runtime, but only for encodings in
 * the set given at construction.
 */
package transport;

import java.util.Set;

import transportapi.Encoding;
import transportapi.Factory;
import transportapi.Transformer;
import transportapi.Transport;

public final class TransportFactory implements Factory {

  public final RuntimeApi runtime;
  public final Set<Encoding> encodings;
  public final TransportContext transportContext;

  public TransportFactory(
      Set<Encoding> encodings, TransportContext transportContext, RuntimeApi runtime) {
    this.encodings = encodings;
    this.transportContext = transportContext;
    this.runtime = runtime;
  }

  @Override
  public <T> Transport<T> getTransport(
      String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> payloadTransform) {
    // Membership is decided by the set's contains, so Encoding equality matters; any other
    // encoding throws IllegalArgumentException that lists the supported set.
    if (encodings.contains(encoding)) {
      return new TransportImpl<>(
          this.transportContext, name, encoding, payloadTransform, runtime);
    }
    throw new IllegalArgumentException(
        String.format(
            "%s is not supported byt this factory. Supported encodings are: %s.",
            encoding, encodings));
  }
}
