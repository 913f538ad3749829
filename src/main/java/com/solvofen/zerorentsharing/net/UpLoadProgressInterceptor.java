/*
 * Reports upload progress by swapping a request's body for a wrapper that counts the bytes OkHttp
 * writes to the network and passes each running total to the listener. Requests without a body, or
 * an interceptor built with a null listener, pass through unchanged.
 */
package com.solvofen.zerorentsharing.net;

import com.solvofen.zerorentsharing.net.listener.FileLoadListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps the request body so the bytes written are reported to the listener's onProgressUpdate.
 */
public class UpLoadProgressInterceptor implements Interceptor {
    private final FileLoadListener listener;

    public UpLoadProgressInterceptor(FileLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() == null || listener == null) {
            return chain.proceed(request);
        }
        Request progressRequest = request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body()))
                .build();
        return chain.proceed(progressRequest);
    }

    private class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;

        ProgressRequestBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once per writeTo call. It is -1 when the length is unknown, and then the done
            // flag never becomes true.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Runs on the thread writing the request, so the listener must switch threads
                    // before touching views. Each writeTo starts again from 0, so a retried upload
                    // reports from the beginning.
                    listener.onProgressUpdate(written, total, written == total);
                }
            };
            // The buffer lets the delegate write in small pieces while the count advances by
            // buffered chunks.
            BufferedSink bufferedSink = Okio.buffer(counting);
            delegate.writeTo(bufferedSink);
            // Pushes the last buffered bytes through the counting sink; otherwise they could stay
            // uncounted, and the final update would never reach the listener.
            bufferedSink.flush();
        }
    }
}
