/*
 * Checks that PooledInputStream passes a read failure on to the caller, keeps it for getException
 * until release, and that a stream obtained afterwards starts with none.
 */
package app.stream;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class PooledInputStreamTest {

    @Test
    public void recordsTheReadErrorUntilReleased() {
        IOException failure = new IOException("disk gone");
        PooledInputStream stream = PooledInputStream.obtain(new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        });
        try {
            stream.read();
            fail("the read error must reach the caller");
        } catch (IOException e) {
            // The caller gets the very exception the wrapped stream threw.
            assertSame(failure, e);
        }
        assertSame(failure, stream.getException());

        stream.release();
        // After release, the next obtain must report no exception, including when it hands back
        // the released instance.
        assertNull(PooledInputStream.obtain(InputStream.nullInputStream()).getException());
    }
}
