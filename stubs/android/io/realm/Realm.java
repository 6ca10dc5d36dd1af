// Small working replacement for Realm: an in-memory object store with async transactions.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static final Realm INSTANCE = new Realm();
    private final List<RealmObject> objects = new ArrayList<RealmObject>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.newInstance();
            synchronized (objects) {
                objects.add(object);
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void executeTransactionAsync(final Transaction transaction,
            final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    transaction.execute(Realm.this);
                } catch (Throwable t) {
                    error = t;
                }
                final Throwable failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            if (onSuccess != null) {
                                onSuccess.onSuccess();
                            }
                        } else if (onError != null) {
                            onError.onError(failure);
                        }
                    }
                });
            }
        }).start();
    }
}
