/*
 * Tests that SourceBody reports the length it was given, that each close reaches its source, and
 * that an IOException from the source never escapes close.
 */
package body;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import data.DataSource;

public class SourceBodyTest {

    static class CountingSource implements DataSource {
        /**
         * Counts close calls, so the test can see that the second close still reaches the source.
         */
        int closed;
        boolean failing;

        @Override
        public void close() throws IOException {
            closed++;
            if (failing) {
                throw new IOException("disk gone");
            }
        }
    }

    @Test
    public void closeClosesTheSourceAndSwallowsItsIOException() {
        CountingSource source = new CountingSource();
        SourceBody body = new SourceBody(new ContentType(), 12, source);
        assertEquals(12, body.contentLength());
        body.close();
        assertEquals(1, source.closed);

        // From here the source throws on close, and body.close must still return normally.
        source.failing = true;
        body.close();
        assertEquals(2, source.closed);
    }
}
