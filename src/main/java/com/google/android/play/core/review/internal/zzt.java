/*
 * Manages a lazily bound connection to a remote service for callers that each hold a
 * TaskCompletionSource. zzp registers the source, counts the caller and posts work to a per-tag
 * handler thread, where zzm binds on first use, queues tasks while binding and runs them once
 * connected. zzr drops a caller and posts an unbind task when the count reaches zero. Service
 * death, bind failure and unbinding fail waiting tasks or outstanding sources with an exception,
 * and the static accessors let the connection and task classes read and reset this state.
 */
package com.google.android.play.core.review.internal;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import util.StringDecoder;

public final class zzt {
    // One background handler thread per tag, shared by all instances.
    private static final Map zza = new HashMap();
    /**
     * Number of callers between zzp and zzr; zzr unbinds once it drops to zero.
     */
    @GuardedBy("attachedRemoteTasksLock")
    private final AtomicInteger zzl;
    @Nullable
    private ServiceConnection zzm;
    private final Context zzb;
    private final IBinder.DeathRecipient zzk;
    private final Intent zzi;
    /**
     * Set when a bind starts and cleared on bind failure or unbind; while set, new tasks are
     * queued instead of binding again.
     */
    private boolean zzh;
    private final WeakReference zzj;
    private final Object zzg;
    @GuardedBy("attachedRemoteTasksLock")
    private final Set zzf;
    private final com.google.android.play.core.review.zze zzo;
    private final zzi zzc;
    @Nullable
    private IInterface zzn;
    /**
     * Tasks waiting for the bind to finish.
     */
    private final List zze;
    private final String zzd;

    /**
     * Example: the first call with no interface and no bind in progress queues the task and starts
     * binding; a second call during the bind only queues; once an interface is set, calls run
     * immediately.
     */
    static void zzm(final zzt reviewServiceConnector, zzj task) {
        if (reviewServiceConnector.zzn == null && !reviewServiceConnector.zzh) {
            reviewServiceConnector.zzc.zzd(StringDecoder.decode("", ""));
            reviewServiceConnector.zze.add(task);
            reviewServiceConnector.zzm = new zzs(reviewServiceConnector, null);
            reviewServiceConnector.zzh = true;
            // Flag 1 is BIND_AUTO_CREATE; a false result means the bind did not start, so every
            // queued task is failed with zzu and the queue is emptied.
            if (!reviewServiceConnector.zzb.bindService(reviewServiceConnector.zzi, reviewServiceConnector.zzm, 1)) {
                reviewServiceConnector.zzc.zzd(StringDecoder.decode("", ""));
                reviewServiceConnector.zzh = false;
                for (zzj pendingTask : (List<zzj>) reviewServiceConnector.zze) {
                    pendingTask.zzc(new zzu());
                }
                reviewServiceConnector.zze.clear();
            }
        } else if (reviewServiceConnector.zzh) {
            reviewServiceConnector.zzc.zzd(StringDecoder.decode("", ""));
            reviewServiceConnector.zze.add(task);
        } else {
            task.run();
        }
    }

    static void zzn(zzt reviewServiceConnector) {
        reviewServiceConnector.zzc.zzd(StringDecoder.decode("", ""));
        try {
            // Requires zzn to be set; registers zzk so that a service crash reaches binderDied.
            reviewServiceConnector.zzn.asBinder().linkToDeath(reviewServiceConnector.zzk, 0);
        } catch (RemoteException e) {
            reviewServiceConnector.zzc.zzc(e, StringDecoder.decode("", ""), new Object[0]);
        }
    }

    static void zzo(zzt reviewServiceConnector) {
        reviewServiceConnector.zzc.zzd(StringDecoder.decode("", ""));
        reviewServiceConnector.zzn.asBinder().unlinkToDeath(reviewServiceConnector.zzk, 0);
    }

    private final void zzt() {
        synchronized (this.zzg) {
            // trySetException ignores sources already completed by other paths, and the set is
            // cleared under the same lock.
            for (TaskCompletionSource source : (Set<TaskCompletionSource>) this.zzf) {
                source.trySetException(zzs());
            }
            this.zzf.clear();
        }
    }

    public final Handler zzc() {
        Handler handler;
        Map map = zza;
        synchronized (map) {
            // Lookup and creation share the static map's lock, so two instances with the same tag
            // get one thread; priority 10 is THREAD_PRIORITY_BACKGROUND.
            if (!map.containsKey(this.zzd)) {
                HandlerThread handlerThread = new HandlerThread(this.zzd, 10);
                handlerThread.start();
                map.put(this.zzd, new Handler(handlerThread.getLooper()));
            }
            handler = (Handler) map.get(this.zzd);
        }
        return handler;
    }

    public final void zzp(zzj remoteTask, @Nullable final TaskCompletionSource taskCompletionSource) {
        synchronized (this.zzg) {
            // The source is added before work is posted so a death or unbind can fail it, and the
            // listener removes it once it completes by any route.
            this.zzf.add(taskCompletionSource);
            taskCompletionSource.getTask().addOnCompleteListener(new OnCompleteListener() {
                @Override
                public final void onComplete(Task task) {
                    synchronized (zzt.this.zzg) {
                        zzt.this.zzf.remove(taskCompletionSource);
                    }
                }
            });
        }
        synchronized (this.zzg) {
            // A previous value above 0 means another caller is already active.
            if (this.zzl.getAndIncrement() > 0) {
                this.zzc.zza(StringDecoder.decode("", ""));
            }
        }
        zzc().post(new zzm(this, remoteTask.zzb(), remoteTask));
    }

    public final void zzr(TaskCompletionSource taskCompletionSource) {
        synchronized (this.zzg) {
            this.zzf.remove(taskCompletionSource);
        }
        synchronized (this.zzg) {
            // Example: count 2 becomes 1 and returns, keeping the connection; count 1 becomes 0
            // and an unbind is posted; count 0 skips the decrement and still posts an unbind.
            if (this.zzl.get() > 0 && this.zzl.decrementAndGet() > 0) {
                this.zzc.zzd(StringDecoder.decode("", ""));
                return;
            }
        }
        zzc().post(new zzn(this));
    }

    /**
     * Static accessors and setters used by the connection and task classes to read and reset
     * private state.
     */
    static Context zza(zzt reviewServiceConnector) {
        return reviewServiceConnector.zzb;
    }

    static ServiceConnection zzb(zzt reviewServiceConnector) {
        return reviewServiceConnector.zzm;
    }

    static IInterface zzd(zzt reviewServiceConnector) {
        return reviewServiceConnector.zzn;
    }

    static zzi zzf(zzt reviewServiceConnector) {
        return reviewServiceConnector.zzc;
    }

    static List zzg(zzt reviewServiceConnector) {
        return reviewServiceConnector.zze;
    }

    static void zzi(zzt reviewServiceConnector, ServiceConnection serviceConnection) {
        reviewServiceConnector.zzm = null;
    }

    static void zzj(zzt reviewServiceConnector, boolean z) {
        reviewServiceConnector.zzh = false;
    }

    static void zzk(zzt reviewServiceConnector, IInterface iInterface) {
        reviewServiceConnector.zzn = iInterface;
    }

    static void zzl(zzt reviewServiceConnector) {
        reviewServiceConnector.zzt();
    }

    public zzt(Context context, zzi logger, String str, Intent intent, com.google.android.play.core.review.zze reviewCallback, zzo deathListener, byte[] bArr) {
        this.zze = new ArrayList();
        this.zzf = new HashSet();
        this.zzg = new Object();
        this.zzk = new IBinder.DeathRecipient() {
            @Override
            public final void binderDied() {
                zzt.this.zzc.zzd(StringDecoder.decode("", ""));
                // If the listener is still reachable it takes over handling the death; otherwise
                // queued tasks are failed here.
                zzo callback = (zzo) zzt.this.zzj.get();
                if (callback != null) {
                    zzt.this.zzc.zzd(StringDecoder.decode("", ""));
                    callback.zza();
                } else {
                    zzi log = zzt.this.zzc;
                    String tag = zzt.this.zzd;
                    Object[] objArr = {tag};
                    log.zzd(StringDecoder.decode("", ""), objArr);
                    for (zzj pendingTask : (List<zzj>) zzt.this.zze) {
                        pendingTask.zzc(zzt.this.zzs());
                    }
                    zzt.this.zze.clear();
                }
                // Outstanding completion sources are failed in both branches.
                zzt.this.zzt();
            }
        };
        this.zzl = new AtomicInteger(0);
        this.zzb = context;
        this.zzc = logger;
        this.zzd = StringDecoder.decode("", "");
        this.zzi = intent;
        this.zzo = reviewCallback;
        this.zzj = new WeakReference(null);
    }

    private final RemoteException zzs() {
        // The message is the tag followed by a fixed suffix.
        return new RemoteException(String.valueOf(this.zzd).concat(StringDecoder.decode("", "")));
    }

    @Nullable
    public final IInterface zze() {
        return this.zzn;
    }
}
