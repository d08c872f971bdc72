package app.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/** An {@link InputStream} wrapper that remembers the last {@link IOException} and can be pooled. */
public final class PooledInputStream extends InputStream {
  /**
   * Shared by every thread; all access to it happens inside synchronized (POOL).
   */
  private static final Queue<PooledInputStream> POOL = Pools.createQueue(0);
  private IOException exception;
  private InputStream stream;

  PooledInputStream() {}

  /**
   * Obtains a {@link PooledInputStream} to wrap {@code toWrap}.
   *
   * <p>When it is no longer needed, call {@link #release()} to put it back in the pool.
   */
  public static PooledInputStream obtain(InputStream toWrap) {
    PooledInputStream pooled;
    synchronized (POOL) {
      pooled = POOL.poll();
    }
    // An empty pool falls back to a fresh instance, so obtain never returns null.
    if (pooled == null) {
      pooled = new PooledInputStream();
    }
    pooled.setStream(toWrap);
    return pooled;
  }

  /** @see InputStream#available() */
  @Override
  public int available() throws IOException {
    // available, close, mark, markSupported and reset pass straight through and never update the
    // recorded exception.
    return stream.available();
  }

  /** @see InputStream#close() */
  @Override
  public void close() throws IOException {
    stream.close();
  }

  /** Returns the last {@link IOException} thrown by a read or skip, or null. */
  public IOException getException() {
    // The value persists across later successful reads until release() clears it.
    return exception;
  }

  /** Sets the wrapped stream. */
  void setStream(InputStream stream) {
    this.stream = stream;
  }

  /** @see InputStream#mark(int) */
  @Override
  public void mark(int readLimit) {
    stream.mark(readLimit);
  }

  /** @see InputStream#markSupported() */
  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }

  /**
   * @see InputStream#read()
   */
  @Override
  public int read() throws IOException {
    try {
      return stream.read();
    } catch (IOException e) {
      // The exception is recorded and then rethrown unchanged, so callers see it either way.
      exception = e;
      throw e;
    }
  }

  /**
   * Call this when this stream is no longer needed; it is cleared and put back in the pool. After
   * calling this method, this stream should not be used.
   */
  public void release() {
    // Fields are cleared before the instance goes back to the pool, so the next user never sees
    // the previous stream or exception. After this, calls that touch the stream throw
    // NullPointerException.
    stream = null;
    exception = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  /** @see InputStream#reset() */
  @Override
  public synchronized void reset() throws IOException {
    stream.reset();
  }

  /**
   * @see InputStream#skip(long)
   */
  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return stream.skip(byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  /** @see InputStream#read(byte[]) */
  @Override
  public int read(byte[] buffer) throws IOException {
    try {
      return stream.read(buffer);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  /** @see InputStream#read(byte[], int, int) */
  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    try {
      return stream.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }
}
