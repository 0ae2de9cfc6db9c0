/*
 * Abstract body that reports a content length and a data source, and quietly closes that source on
 * close().
 */
package body;

import java.io.Closeable;

import body.util.IoUtils;
import data.DataSource;

public abstract class BodyBase implements Closeable {

    @Override public void close() {
        IoUtils.closeQuietly(this.source());
    }

    public abstract long contentLength();

    public abstract DataSource source();
}
