/*
 * Body whose length and source are exactly the values passed to its constructor, so closing it
 * closes that source; upstream is stored but not read here.
 */
package body;

import data.DataSource;

public final class SourceBody extends BodyBase {
    public final ContentType upstream;
    public final long length;
    public final DataSource bufferedSource;

    public SourceBody(ContentType upstream, long length, DataSource bufferedSource) {
        this.upstream = upstream;
        this.length = length;
        this.bufferedSource = bufferedSource;
    }

    @Override
    public long contentLength() { return this.length; }

    @Override
    public DataSource source() { return this.bufferedSource; }
}
