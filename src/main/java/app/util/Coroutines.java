/*
 * Gathers thin static wrappers so Java code and the dependency setup can reach Kotlin, Hilt,
 * Glide, ExoPlayer and ads calls in one place. Most methods pass their arguments straight to a
 * single library call. launch, checkState and dpToPx add fixed arguments or arithmetic of their
 * own. BaseListFragment uses show and hide to switch between its list, message and loading views.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.gms.ads.AdRequest;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers shared by the generated component, the Hilt bases and the screens. Each one
 * hands on to the library call it names.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /** ApplicationContextModule.provideContext: the application Context the module holds. */
    public static Context provideContext(k.a.a.c.d.a module) {
        // A null context throws NullPointerException with this message instead of being handed
        // out.
        return Preconditions.checkNotNull(module.a,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /** The player's bandwidth meter: ExoPlayer's DefaultBandwidthMeter for this context. */
    public static DefaultBandwidthMeter provideBandwidthMeter(Context context) {
        return new DefaultBandwidthMeter.Builder(context).build();
    }

    /** A new ad request builder carrying the configured publisher id. */
    public static AdRequest.Builder buildAdRequest(AdConfig adConfig) {
        // Returns a builder rather than a request, so a caller such as BannerAdHolder can build it
        // later.
        return new AdRequest.Builder().addExtra(AdConfig.PUBLISHER_ID_KEY, adConfig.publisherId);
    }

    /** kotlinx.coroutines launch with its default context and start. */
    public static Job launch(CoroutineScope scope,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // The empty context leaves the scope's own context, dispatcher included, unchanged, and
        // DEFAULT schedules the block right away. The returned Job can cancel it.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Hilt's Preconditions.checkState: IllegalStateException with the message when false. */
    public static void checkState(boolean expression, String message) {
        // The message is passed as the argument of a "%s" template, so any % in it is kept
        // literally instead of being read as a format specifier.
        Preconditions.checkState(expression, "%s", message);
    }

    /** Hilt's default view model factory of the fragment's component, or null when it has none. */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }

    /** Hilt's default view model factory of the activity's component, or null when it has none. */
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity) {
        return DefaultViewModelFactories.getActivityFactory(activity);
    }

    /** Loads the image at url into the view with Glide; a null url clears it. */
    public static void loadImage(ImageView imageView, String url) {
        // Glide.with(imageView) ties the load to the view's lifecycle owner, and into replaces any
        // load still pending on a recycled view.
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Kotlin's collectionSizeOrDefault: the size of a Collection, otherwise the default. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
        view.setVisibility(View.GONE);
    }

    /** Converts density-independent pixels to pixels with the system display density. */
    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 48 dp at density 2.625 gives 126 px. The density comes from
        // the system resources, not from any app-level configuration.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
