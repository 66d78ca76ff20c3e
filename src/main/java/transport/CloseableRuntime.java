/*
 * Closes the database taken from the subclass's database provider when the runtime closes; the
 * instance must be a RuntimeComponent or the cast throws.
 */
package transport;

import java.io.Closeable;
import java.io.IOException;

import persistence.Database;

public abstract class CloseableRuntime implements Closeable {

  @Override
  public void close() throws IOException {
    ((Database) ((RuntimeComponent) this).databaseProvider.get()).close();
  }
}
