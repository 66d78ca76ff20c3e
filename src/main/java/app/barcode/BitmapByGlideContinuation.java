/*
 * Loads an image uri through Glide as a bitmap scaled to fit 1080 by 1080 and hands the result to
 * a waiting continuation. A caller builds it with the fragment, the uri and the continuation to
 * resume, then runs invokeSuspend. It blocks the calling thread on Glide's future, so callers run
 * it on a background dispatcher. Any load failure is swallowed, and the continuation resumes with
 * null.
 */
package app.barcode;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * uri 를 Glide 로 1080 크기에 맞춰 읽고, 결과 bitmap(실패하면 null)으로 continuation 을 재개한다.
 */
@DebugMetadata(c = "com.si.simembers.ui.camerasearch.camera.CameraFragment$bitmapByGlide$2$1", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class BitmapByGlideContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraFragment fragment;
    public final Uri uri;
    public final Continuation<Bitmap> continuation;

    public BitmapByGlideContinuation(CameraFragment fragment, Uri uri, Continuation<? super Bitmap> continuation, Continuation<? super BitmapByGlideContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.fragment = fragment;
        this.uri = uri;
        this.continuation = (Continuation<Bitmap>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BitmapByGlideContinuation(fragment, uri, continuation, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        // Builds a fresh copy bound to the given completion and runs its body at once; the body
        // never suspends, so Unit is returned directly.
        BitmapByGlideContinuation create = new BitmapByGlideContinuation(fragment, uri, continuation, completion);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // override(1080, 1080) asks Glide to scale the decoded bitmap to fit those bounds, which
        // keeps large photos from being held at full size.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(fragment.requireActivity()).asBitmap().load(uri).override(1080, 1080);
        FutureTarget<Bitmap> target = requestBuilder.submit();
        Bitmap bitmap = null;
        try {
            // get() blocks until the load finishes; any exception here, including interruption,
            // leaves bitmap null.
            bitmap = target.get();
        } catch (Exception e) {
            // 실패하면 null 로 재개한다
        }
        continuation.resumeWith(bitmap);
        return Unit.INSTANCE;
    }
}
