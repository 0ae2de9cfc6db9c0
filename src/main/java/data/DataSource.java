package data;

import java.io.Closeable;

/**
 * A source of body data that must be closed once read.
 */
public interface DataSource extends Closeable {
}
