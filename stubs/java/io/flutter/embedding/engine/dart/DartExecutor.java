// Stand-in for the Flutter engine (not served by any registry), written from the app's calls.
package io.flutter.embedding.engine.dart;

import io.flutter.Log;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's messenger. There is no Dart VM: a test plays the Dart side through the public
 * methods below. Everything runs synchronously on the calling thread; a native handler may still
 * answer later (e.g. from a coroutine on the main looper), which the returned Reply shows.
 *
 * <ul>
 *   <li>Dart calls native: {@link #callFromDart} delivers a MethodCall to the handler native set
 *       with MethodChannel.setMethodCallHandler and returns a {@link Reply} recording the answer
 *       (success / error / notImplemented). No handler: notImplemented, as Dart would see it.</li>
 *   <li>Native calls Dart: every MethodChannel.invokeMethod is recorded as a
 *       {@link NativeInvocation} ({@link #getNativeInvocations}). Answer it with its
 *       success/error/notImplemented, which go on to the Result native passed (if any). Or set a
 *       handler with {@link #setDartHandler}; it gets each call with the invocation as its Result.
 *       Unanswered calls stay pending.</li>
 * </ul>
 */
public class DartExecutor implements BinaryMessenger {
    private static final String TAG = "DartExecutor";

    private final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();
    private final List<NativeInvocation> nativeInvocations = new ArrayList<>();
    private DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint != null) {
            Log.d(TAG, "Attempted to run a DartExecutor that is already running.");
            return;
        }
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    // ---- BinaryMessenger: used by MethodChannel ----

    @Override
    public synchronized void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            nativeHandlers.remove(channel);
        } else {
            nativeHandlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        NativeInvocation invocation = new NativeInvocation(channel, call, callback);
        MethodChannel.MethodCallHandler dartHandler;
        synchronized (this) {
            nativeInvocations.add(invocation);
            dartHandler = dartHandlers.get(channel);
        }
        if (dartHandler != null) {
            dartHandler.onMethodCall(call, invocation);
        }
    }

    // ---- Test API: the Dart side ----

    /** True when native has a handler on {@code channel}. */
    public synchronized boolean hasNativeHandler(String channel) {
        return nativeHandlers.containsKey(channel);
    }

    /** Dart calls {@code method} on {@code channel}; returns native's answer as it arrives. */
    public Reply callFromDart(String channel, String method, Object arguments) {
        return callFromDart(channel, method, arguments, null);
    }

    /** As above; native's answer is also passed on to {@code reply} (may be null). */
    public Reply callFromDart(String channel, String method, Object arguments, MethodChannel.Result reply) {
        Reply answer = new Reply(reply);
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = nativeHandlers.get(channel);
        }
        if (handler == null) {
            answer.notImplemented();
            return answer;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), answer);
        } catch (RuntimeException e) {
            // As the engine does: a throwing handler answers Dart with an "error" reply.
            Log.e(TAG, "Failed to handle method call " + method + " on " + channel, e);
            if (!answer.isAnswered()) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                answer.error("error", e.getMessage(), trace.toString());
            }
        }
        return answer;
    }

    /**
     * Dart's handler for {@code channel}: gets every later invokeMethod native makes there, with
     * the NativeInvocation as its Result. Null removes it.
     */
    public synchronized void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    /** Every call native made, oldest first. */
    public synchronized List<NativeInvocation> getNativeInvocations() {
        return new ArrayList<>(nativeInvocations);
    }

    /** The calls native made on {@code channel}, oldest first. */
    public synchronized List<NativeInvocation> getNativeInvocations(String channel) {
        List<NativeInvocation> found = new ArrayList<>();
        for (NativeInvocation invocation : nativeInvocations) {
            if (invocation.channel.equals(channel)) {
                found.add(invocation);
            }
        }
        return found;
    }

    /** The latest call native made on {@code channel}, or null. */
    public synchronized NativeInvocation getLastNativeInvocation(String channel) {
        for (int i = nativeInvocations.size() - 1; i >= 0; i--) {
            if (nativeInvocations.get(i).channel.equals(channel)) {
                return nativeInvocations.get(i);
            }
        }
        return null;
    }

    public synchronized void clearNativeInvocations() {
        nativeInvocations.clear();
    }

    /** Where Dart code starts. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }

    public enum ReplyStatus { PENDING, SUCCESS, ERROR, NOT_IMPLEMENTED }

    /**
     * An answer to one method call, recorded and passed on to a forward Result (if any). A second
     * answer throws IllegalStateException, as in the engine.
     */
    public static class Reply implements MethodChannel.Result {
        private final MethodChannel.Result forward;
        private volatile ReplyStatus status = ReplyStatus.PENDING;
        private Object result;
        private String errorCode;
        private String errorMessage;
        private Object errorDetails;

        Reply(MethodChannel.Result forward) {
            this.forward = forward;
        }

        @Override
        public void success(Object result) {
            record(ReplyStatus.SUCCESS, result, null, null, null);
            if (forward != null) {
                forward.success(result);
            }
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            record(ReplyStatus.ERROR, null, errorCode, errorMessage, errorDetails);
            if (forward != null) {
                forward.error(errorCode, errorMessage, errorDetails);
            }
        }

        @Override
        public void notImplemented() {
            record(ReplyStatus.NOT_IMPLEMENTED, null, null, null, null);
            if (forward != null) {
                forward.notImplemented();
            }
        }

        private synchronized void record(ReplyStatus newStatus, Object result, String errorCode,
                String errorMessage, Object errorDetails) {
            if (status != ReplyStatus.PENDING) {
                throw new IllegalStateException("Reply already submitted: " + this);
            }
            this.result = result;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDetails = errorDetails;
            status = newStatus;
        }

        public ReplyStatus getStatus() {
            return status;
        }

        public boolean isAnswered() {
            return status != ReplyStatus.PENDING;
        }

        /** The value passed to success. */
        public Object getResult() {
            return result;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public Object getErrorDetails() {
            return errorDetails;
        }

        @Override
        public String toString() {
            switch (status) {
                case SUCCESS: return "success(" + result + ")";
                case ERROR: return "error(" + errorCode + ", " + errorMessage + ")";
                default: return status.name();
            }
        }
    }

    /** One invokeMethod native made; answer it as Dart with success/error/notImplemented. */
    public static final class NativeInvocation extends Reply {
        private final String channel;
        private final MethodCall call;
        private final boolean hasCallback;

        NativeInvocation(String channel, MethodCall call, MethodChannel.Result callback) {
            super(callback);
            this.channel = channel;
            this.call = call;
            this.hasCallback = callback != null;
        }

        public String getChannel() {
            return channel;
        }

        public MethodCall getCall() {
            return call;
        }

        public String getMethod() {
            return call.method;
        }

        public Object getArguments() {
            return call.arguments;
        }

        /** False for invokeMethod(method, arguments): native ignores the answer. */
        public boolean hasCallback() {
            return hasCallback;
        }

        @Override
        public String toString() {
            return channel + ": " + call + " -> " + super.toString();
        }
    }
}
