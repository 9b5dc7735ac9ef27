/*
 * Messages, ids, read marks and the conversation list live only in fields of the single instance,
 * so they are lost when the process ends, unlike RongCloud, which keeps its messages in a local
 * database on the device.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plain stand-in for the RongCloud IMLib 2.x client (not rebuilt). Nothing leaves the process:
 * connect succeeds for a non-empty token once init has been given an app key (the token stands for
 * the user id it reports), sent messages are kept in memory per user and conversation with ids and
 * sent times and are handed to the receive listener, deliver() brings a customer's message in as the
 * cloud would, and history, the conversation list, recall, delete and unread counts answer from that
 * memory. Every callback runs on the main thread.
 */
public class RongIMClient {

    /**
     * These numbers are the stub's own and do not match the error codes RongCloud reports.
     */
    public enum ErrorCode {
        PARAMETER_ERROR(1, "invalid parameter"),
        NOT_CONNECTED(2, "not connected"),
        MESSAGE_NOT_FOUND(3, "message not found"),
        MESSAGE_TYPE_NOT_REGISTERED(4, "message type not registered");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {

        /**
         * Only four states exist here. RongCloud's enum has more, such as
         * KICKED_OFFLINE_BY_OTHER_CLIENT, which this client never reports.
         */
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Messages of one conversation, oldest first. */
    private static final class Box {
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int readUpTo;
        boolean listed;

        Box(String targetId) {
            this.targetId = targetId;
        }

        int unread() {
            int n = 0;
            for (Message m : messages) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && m.getMessageId() > readUpTo) n++;
            }
            return n;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Set<Class<?>> messageTypes = new HashSet<Class<?>>(Arrays.asList(
            TextMessage.class, VoiceMessage.class, ImageMessage.class, FileMessage.class, RecallNotificationMessage.class));
    /** user id -> "TYPE/targetId" -> conversation */
    private final Map<String, Map<String, Box>> store = new HashMap<>();
    private String appKey;
    private String userId = "";
    private boolean connected;
    private int nextMessageId = 1;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        synchronized (INSTANCE) {
            INSTANCE.appKey = appKey;
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        synchronized (INSTANCE) {
            INSTANCE.messageTypes.add(type);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(client.appKey)) {
                    if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                client.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                synchronized (client) {
                    client.userId = token;
                    client.connected = true;
                }
                client.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) callback.onSuccess(token);
            }
        });
        return client;
    }

    public void disconnect() {
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (RongIMClient.this) {
                    if (!connected) return;
                    connected = false;
                }
                changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            }
        });
    }

    public void logout() {
        // Logging out does exactly what disconnect does here, since there is no push. In
        // RongCloud, logout also stops push notifications, while disconnect keeps them.
        disconnect();
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final MessageContent content = message == null ? null : message.getContent();
        if (content == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())) {
            fail(callback, message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            if (!messageTypes.contains(content.getClass())) {
                fail(callback, message, ErrorCode.MESSAGE_TYPE_NOT_REGISTERED);
                return;
            }
            keep(message, Message.MessageDirection.SEND, Message.SentStatus.SENDING);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onAttached(message);
                boolean sent;
                synchronized (RongIMClient.this) {
                    sent = connected;
                }
                message.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                if (!sent) {
                    if (callback != null) callback.onError(message, ErrorCode.NOT_CONNECTED);
                    return;
                }
                if (callback != null) callback.onSuccess(message);
                OnReceiveMessageListener listener = receiveListener;
                // The sender's own message is handed to the receive listener here. RongCloud's
                // listener fires for messages that arrive from others, not for ones this client
                // sends.
                if (listener != null) listener.onReceived(message, 0);
            }
        });
    }

    /**
     * The cloud's side, which has no server here: delivers a message from its target (a customer) to this
     * client, kept in its conversation as received and handed to the receive listener.
     */
    public void deliver(final Message message) {
        synchronized (this) {
            keep(message, Message.MessageDirection.RECEIVE, Message.SentStatus.SENT);
        }
        post(new Runnable() {
            @Override
            public void run() {
                OnReceiveMessageListener listener = receiveListener;
                if (listener != null) listener.onReceived(message, 0);
            }
        });
    }

    /** Newest first: up to {@code count} messages older than {@code oldestMessageId} (all when it is <= 0). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<>();
        synchronized (this) {
            Box box = box(type, targetId, false);
            for (int i = box == null ? -1 : box.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message m = box.messages.get(i);
                if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) result.add(m);
            }
        }
        succeed(callback, result);
    }

    /** The listed conversations, the latest first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            for (Box box : boxes().values()) {
                if (!box.listed) continue;
                Message last = box.messages.isEmpty() ? null : box.messages.get(box.messages.size() - 1);
                result.add(new Conversation(box.targetId, last == null ? null : last.getContent(),
                        last == null ? 0 : last.getSentTime(), box.unread()));
            }
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        succeed(callback, result);
    }

    /** Takes the conversation off the list (its messages stay); a new message lists it again. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Box box = box(type, targetId, false);
            if (box != null) {
                box.listed = false;
                box.readUpTo = nextMessageId;
            }
        }
        succeed(callback, Boolean.TRUE);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            for (Box box : boxes().values()) {
                for (int i = box.messages.size() - 1; i >= 0; i--) {
                    int id = box.messages.get(i).getMessageId();
                    for (int messageId : messageIds) {
                        if (id == messageId) {
                            box.messages.remove(i);
                            break;
                        }
                    }
                }
            }
        }
        succeed(callback, Boolean.TRUE);
    }

    /** Replaces the content of a sent message of this user with a RecallNotificationMessage. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        RecallNotificationMessage recall = null;
        ErrorCode error = ErrorCode.MESSAGE_NOT_FOUND;
        synchronized (this) {
            Message stored = message == null ? null : find(message.getMessageId());
            if (!connected) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (stored != null && stored.getMessageDirection() == Message.MessageDirection.SEND
                    && stored.getSentStatus() == Message.SentStatus.SENT
                    && !(stored.getContent() instanceof RecallNotificationMessage)) {
                recall = new RecallNotificationMessage(userId, System.currentTimeMillis(), stored.getObjectName());
                stored.setContent(recall);
                message.setContent(recall);
            }
        }
        if (recall != null) {
            succeed(callback, recall);
        } else {
            fail(callback, error);
        }
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            for (Box box : boxes().values()) {
                if (box.listed) total += box.unread();
            }
        }
        succeed(callback, total);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Box box = box(type, targetId, false);
            if (box != null) box.readUpTo = nextMessageId;
        }
        succeed(callback, Boolean.TRUE);
    }

    // ---- in-memory store and main-thread delivery ----

    /** Numbers and stamps the message and keeps it in its conversation, which is listed again. */
    private void keep(Message message, Message.MessageDirection direction, Message.SentStatus status) {
        message.setMessageId(nextMessageId++);
        message.setMessageDirection(direction);
        message.setSentStatus(status);
        message.setSentTime(System.currentTimeMillis());
        Box box = box(message.getConversationType(), message.getTargetId(), true);
        box.messages.add(message);
        box.listed = true;
    }

    private Map<String, Box> boxes() {
        Map<String, Box> boxes = store.get(userId);
        if (boxes == null) {
            boxes = new LinkedHashMap<>();
            store.put(userId, boxes);
        }
        return boxes;
    }

    private Box box(Conversation.ConversationType type, String targetId, boolean create) {
        String key = type + "/" + targetId;
        Box box = boxes().get(key);
        if (box == null && create) {
            box = new Box(targetId);
            boxes().put(key, box);
        }
        return box;
    }

    private Message find(int messageId) {
        for (Box box : boxes().values()) {
            for (Message m : box.messages) {
                if (m.getMessageId() == messageId) return m;
            }
        }
        return null;
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener listener = statusListener;
        if (listener != null) listener.onChanged(status);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode error) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    private static void fail(final IRongCallback.ISendMessageCallback callback, final Message message, final ErrorCode error) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(message, error);
            }
        });
    }
}
