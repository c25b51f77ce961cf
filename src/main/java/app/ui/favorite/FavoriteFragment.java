/*
 * Favorites screen. It shows favorite channels from a fragment-scoped FavoriteViewModel in the
 * shared channel list, streams paged data into the adapter, and switches between the list and an
 * empty-state message as loads finish.
 */
package app.ui.favorite;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingData;

import app.ui.list.ChannelListBase;

import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.main.favfragment.FavoriteViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FavoriteFragment extends BaseFavoriteFragment {
    /**
     * The store producer resolves to this fragment's own ViewModelStore. With a null factory
     * producer, the lazy uses the fragment's default factory, which BaseFavoriteFragment
     * overrides. The view model is created on the first getValue.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(FavoriteViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)),
            (Function0) null
    );

    @NonNull
    @Override
    public ChannelListBase getListPresenter() {
        return ((FavoriteViewModel) viewModel.getValue());
    }

    @Override
    public void initData() {
        // Must come first: super.initData creates the adapter that the observer and listener below
        // use.
        super.initData();

        ((FavoriteViewModel) this.viewModel.getValue()).getFavorites().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object result) {
                PagingData channels = (PagingData) result;
                // Observation and submission both follow the view lifecycle.
                getAdapter().submitData(getViewLifecycleOwner().getLifecycle(), channels);
            }
        });

        class EmptyStateListener extends Lambda<Unit> implements Function1<CombinedLoadStates, Unit> {
            @Override
            public Unit invoke(CombinedLoadStates combinedLoadStates) {
                // Runs on every load-state change. An empty adapter shows the no-favorites message
                // with its icon; any item shows the list again.
                if (getAdapter().getItemCount() == 0) {
                    String string = getString(R.string.no_favorites);
                    showEmpty(string, R.drawable.icon_no_fav);
                } else {
                    showList();
                }
                return Unit.INSTANCE;
            }

            EmptyStateListener() {
                super(1);
            }
        }
        getAdapter().addLoadStateListener(new EmptyStateListener());
    }

    @NonNull
    @Override
    public String getTitle() {
        return "Favorites";
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
