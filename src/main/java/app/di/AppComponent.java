/*
 * Builds the app's object graph and hands out both shared and per-screen objects. AppComponent
 * holds application-wide instances, each made on first request and then reused: preferences, two
 * databases with their DAOs, the channel repository, ExoPlayer HTTP and cache factories, the
 * player cache and a bandwidth meter. ActivityRetainedBuilder makes an ActivityRetainedC. That
 * makes ActivityComponent objects through ActivityBuilder, and those make FragmentComponent
 * objects through FragmentBuilder. Because they are inner classes, each level reaches the caches
 * of the levels above it. Activity components fill activity fields in their inject methods and
 * return a HiltViewModelFactory. Its name-keyed map points at ActivityProvider objects, which
 * choose what to build by index.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.gms.ads.AdRequest;
import com.zalratec.iptv.App;
import com.zalratec.iptv.R;
import com.zalratec.iptv.db.AppDatabase;
import com.zalratec.iptv.ui.main.MainActivity;
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;
import com.zalratec.iptv.ui.player.PlayerActivity;
import com.zalratec.iptv.xtream.data.db.XtreamDb;
import com.zalratec.iptv.xtream.ui.account.AccountsActivity;
import com.zalratec.iptv.xtream.ui.accountdetials.AccountDetails;
import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;
import com.zalratec.iptv.xtream.ui.vallevo.ValleVoActivity;

import app.account.ui.AccountsViewModelFactory;
import app.accountdetails.AccountsDetailsViewModelFactory;
import app.base.ui.XtreamFragmentViewModelFactory;
import app.iptv.core.dao.ChannelDao;
import app.channel.db.ChannelMigrations;
import app.channel.repository.ChannelRepository;
import app.main.MainViewModelFactory;
import app.player.PlayerRepository;
import app.player.PlayerViewModelFactory;
import app.util.AdConfig;
import app.util.BannerAdHolder;
import app.util.Coroutines;
import app.util.InterstitialAdHolder;
import com.zalratec.iptv.xtream.data.api.XtreamApi;
import app.xtream.repository.XtreamRepository;
import app.serie.data.local.XtreamLocalDataSource;
import app.addaccount.ui.AddAccountViewModelFactory;
import app.vallevo.ui.SerieViewModelFactory;
import app.movies.ui.MovieListFragment;
import app.movies.details.MovieDetailsFragment;
import app.ui.favorite.FavoriteFragment;
import app.ui.favorite.FavoriteViewModelFactory;
import app.home.tags.HomeFragment;
import app.home.tags.HomeViewModelFactory;
import app.obvonix.ObvoNixViewModelFactory;
import ui.episodes.EpisodesFragment;
import ui.episodes.EpisodesViewModelFactory;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import g.x.l_2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-level graph. Every cached value lives in a volatile Object field that starts as its
 * own k.b.c sentinel and is replaced by the real instance once. Readers that see the instance skip
 * the lock. Because each field has its own sentinel, different caches lock on different monitors
 * and never block each other.
 */
public final class AppComponent extends BaseComponent {

  // Each cache holds a sentinel until its instance is first created.
  public volatile Object sharedPreferencesCache = new k.b.c();
  public volatile Object httpDataFactoryCache = new k.b.c();
  public volatile Object downloadsDirCache = new k.b.c();
  public volatile Object playerCacheCache = new k.b.c();
  public volatile Object playerFactoryCache = new k.b.c();
  public volatile Object bandwidthMeterCache = new k.b.c();
  public volatile Object userAgentFactoryCache = new k.b.c();
  public volatile Object dataSourceFactoryCache = new k.b.c();
  public volatile Object xtreamApiCache = new k.b.c();
  public volatile Object xtreamDbCache = new k.b.c();
  public volatile Object localDataSourceCache = new k.b.c();
  public volatile Object appDatabaseCache = new k.b.c();
  public volatile Object channelDaoCache = new k.b.c();
  public volatile Object channelRepositoryCache = new k.b.c();
  /**
   * Module passed to Coroutines.provideContext for every Context used here. Its context is also
   * cast to Application in both getViewModelFactories methods.
   */
  public final k.a.a.c.d.a applicationModule;


  /**
   * Static accessor for the shared local data source: the DAO of the Xtream database, cast to
   * XtreamLocalDataSource. It uses double-checked locking. The unlocked first read returns at once
   * after setup. The lock is the sentinel read from the field. The re-read inside the lock stops
   * two threads that both saw the sentinel from building two instances.
   */
  public static XtreamLocalDataSource xtreamLocalDataSource(AppComponent appComponent) {
    Object lock = appComponent.localDataSourceCache;
    Object localInstance = appComponent.localDataSourceCache;
    Object result = localInstance;
    if (result instanceof k.b.c) {
      synchronized (lock) {
        localInstance = appComponent.localDataSourceCache;
        result = localInstance;

        if (result instanceof k.b.c) {
          // Opening the Xtream database here also fills xtreamDbCache if this is its first use.
          XtreamDb db = appComponent.xtreamDb();
          result = db.xtreamDao();
          // A null DAO throws NullPointerException before anything is stored, so the cache keeps
          // its sentinel and the next call tries again.
          Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
          k.b.a.a(appComponent.localDataSourceCache, result);
          // The volatile write publishes the finished instance; any thread that reads it
          // afterwards takes the unlocked path.
          appComponent.localDataSourceCache = (result);
        }
      }
      // result is either the instance built above or the one another thread stored while this
      // thread waited for the lock.
      localInstance = result;
    }
    return (XtreamLocalDataSource)localInstance;
  }

  /**
   * Shared "app_pref" preferences in private mode, built with the same locking. Every inject
   * method below that sets a preferences field gets this one object.
   */
  public static SharedPreferences sharedPreferences(AppComponent appComponent) {
    Object lock = appComponent.sharedPreferencesCache;
    Object localInstance = appComponent.sharedPreferencesCache;
    Object result = localInstance;
    if (result instanceof k.b.c) {
      synchronized (lock) {
        localInstance = appComponent.sharedPreferencesCache;
        result = localInstance;

        if (result instanceof k.b.c) {
          Context context = Coroutines.provideContext(appComponent.applicationModule);
          result = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
          k.b.a.a(appComponent.sharedPreferencesCache, result);
          appComponent.sharedPreferencesCache = (result);
        }
      }
      localInstance = result;
    }
    return (SharedPreferences)localInstance;
  }

  /**
   * Directory under which the player cache is stored. It uses the app-specific external files
   * directory, or the internal files directory when getExternalFilesDir returns null, as it does
   * when shared storage is unavailable. Only the File path is computed and cached here; nothing is
   * created on disk.
   */
  public final File cacheDir() {
    Object localInstance = downloadsDirCache;
    if (localInstance instanceof k.b.c) {
      synchronized (localInstance) {
        localInstance = downloadsDirCache;
        if (localInstance instanceof k.b.c) {
          Context context = Coroutines.provideContext(applicationModule);
          File externalFilesDir = context.getExternalFilesDir(null);
          File baseDir = externalFilesDir == null ? context.getFilesDir() : externalFilesDir;
          localInstance = new File(baseDir, "downloads");
          k.b.a.a(downloadsDirCache, localInstance);
          downloadsDirCache = localInstance;
        }
      }
    }
    return (File) localInstance;
  }



  /**
   * Kept in userAgentFactoryCache, apart from httpDataFactoryCache. Both build a factory from the same
   * user agent, but they are distinct objects.
   */
  public final DefaultHttpDataSourceFactory defaultDataSourceFactory() {
    Object localInstance = userAgentFactoryCache;
    if (localInstance instanceof k.b.c) {
      synchronized (localInstance) {
        localInstance = userAgentFactoryCache;
        if (localInstance instanceof k.b.c) {
          // No transfer listener is attached to this HTTP factory; the DefaultDataSourceFactory
          // that wraps it in dataSourceFactory carries the bandwidth meter.
          localInstance =new DefaultHttpDataSourceFactory(userAgent(), null);
          k.b.a.a(userAgentFactoryCache, localInstance);
          userAgentFactoryCache = localInstance;
        }
      }
    }
    return (DefaultHttpDataSourceFactory) localInstance;
  }
  /**
   * Not cached: each call reads the app_name string resource. Both HTTP factories therefore send
   * the app's display name as user agent, read when each factory is first built.
   */
  public final String userAgent() {
    Context context = Coroutines.provideContext(applicationModule);
    return context.getString(R.string.app_name);
  }
  /**
   * Cached channels DAO, so the single ChannelRepository and every PlayerRepository share one
   * instance. The first call opens the channels database through appDatabase.
   */
  public final ChannelDao channelDao() {
    Object lock = channelDaoCache;
    Object localInstance = channelDaoCache;
    Object result = localInstance;
    if (result instanceof k.b.c) {
      synchronized (lock) {
        localInstance = channelDaoCache;
        result = localInstance;

        if (result instanceof k.b.c) {
          AppDatabase database = appDatabase();
          result = database.channelDao();
          Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
          k.b.a.a(channelDaoCache, result);
          channelDaoCache = (result);
        }
      }
      localInstance = result;
    }
    return (ChannelDao)localInstance;
  }
  /**
   * Opens the database file "channels" for AppDatabase, cached app-wide.
   * ChannelMigrations.MIGRATION is handed to the builder before the database object is produced
   * and cast to AppDatabase.
   */
  public final AppDatabase appDatabase() {
    Object lock = appDatabaseCache;
    Object localInstance = appDatabaseCache;
    Object result = localInstance;
    if (result instanceof k.b.c) {
      synchronized (lock) {
        localInstance = appDatabaseCache;
        result = localInstance;

        if (result instanceof k.b.c) {
          Context context = Coroutines.provideContext(applicationModule);
          l_2.a builder = g.v.a.f(context, AppDatabase.class, "channels");
          builder.a(ChannelMigrations.MIGRATION);
          l_2 database = builder.b();
          result = (AppDatabase) database;
          k.b.a.a(appDatabaseCache, result);
          appDatabaseCache = (result);
        }
      }
      localInstance = result;
    }
    return (AppDatabase)localInstance;
  }

  /**
   * Uses the same user agent as defaultDataSourceFactory, with the default timeouts and
   * cross-protocol redirects allowed, and is kept in its own cache.
   */
  public final HttpDataSource.Factory httpDataFactory() {
    Object localInstance = httpDataFactoryCache;
    if (localInstance instanceof k.b.c) {
      synchronized (localInstance) {
        localInstance = httpDataFactoryCache;
        if (localInstance instanceof k.b.c) {
          // This factory is the upstream of playerFactory's cache, so every cache miss during
          // playback is fetched through it.
          localInstance =new DefaultHttpDataSourceFactory(userAgent(), null,
                  DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                  DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
          k.b.a.a(httpDataFactoryCache, localInstance);
          httpDataFactoryCache = localInstance;
        }
      }
    }
    return (HttpDataSource.Factory) localInstance;
  }
  /**
   * One SimpleCache over cacheDir(), shared by the whole app. ExoPlayer lets only one SimpleCache
   * use a directory at a time, and a second construction over the same folder fails. Keeping this
   * single cached instance is therefore required. NoOpCacheEvictor removes no entries on its own.
   */
  public final Cache cache() {
    Object localInstance = playerCacheCache;
    if (localInstance instanceof k.b.c) {
      synchronized (localInstance) {
        localInstance = playerCacheCache;
        if (localInstance instanceof k.b.c) {
          // cacheDir() is resolved first, inside this lock, so the player cache and the downloads
          // path are fixed together on first use.
          localInstance = new SimpleCache(cacheDir(),new NoOpCacheEvictor());
          k.b.a.a(playerCacheCache, localInstance);
          playerCacheCache = localInstance;
        }
      }
    }
    return (Cache) localInstance;
  }
  /**
   * Database file "xtreamdb" for XtreamDb, built with no migration supplied and cached app-wide.
   * xtreamLocalDataSource takes its DAO from here.
   */
  public final XtreamDb xtreamDb() {
    Object localInstance = xtreamDbCache;
    if (localInstance instanceof k.b.c) {
      synchronized (localInstance) {
        localInstance = xtreamDbCache;
        if (localInstance instanceof k.b.c) {
          Context context = Coroutines.provideContext(applicationModule);
          l_2 database = g.v.a.f(context, XtreamDb.class, "xtreamdb").b();
          localInstance = (XtreamDb) database;
          k.b.a.a(xtreamDbCache, localInstance);
          xtreamDbCache = localInstance;
        }
      }
    }
    return (XtreamDb) localInstance;
  }

  /**
   * Single DefaultBandwidthMeter built by Coroutines.provideBandwidthMeter from the module's
   * context. dataSourceFactory hands it to the one DefaultDataSourceFactory, so all players using
   * that factory report to the same meter.
   */
  public final DefaultBandwidthMeter bandwidthMeter() {
    Object localInstance = bandwidthMeterCache;
    if (localInstance instanceof k.b.c) {
      synchronized (localInstance) {
        localInstance = bandwidthMeterCache;
        if (localInstance instanceof k.b.c) {
          localInstance = Coroutines.provideBandwidthMeter(
                  Coroutines.provideContext(
                          applicationModule));
          k.b.a.a(bandwidthMeterCache, localInstance);
          bandwidthMeterCache = localInstance;
        }
      }
    }
    return (DefaultBandwidthMeter) localInstance;
  }
  /**
   * Returns the provider stored in the field, creating it on first call without a lock. Two racing
   * threads may each create a provider. Both read channelRepositoryCache, though, so they still
   * hand out the same ChannelRepository.
   */
  public static m.a.a channelRepositoryProvider(AppComponent appComponent) {
    m.a.a javaxInject = appComponent.channelRepositoryProvider;
    if (javaxInject == null) {
      javaxInject =
              appComponent.new SingletonProvider<>(0);
      appComponent.channelRepositoryProvider = javaxInject;
    }
    return javaxInject;
  }
  /**
   * Null until channelRepositoryProvider first runs; the view model factories for favourites,
   * home, main and ObvoNix all take it.
   */
  public volatile m.a.a<ChannelRepository> channelRepositoryProvider;

  // Lazily creates the shared ChannelRepository.
  public final class SingletonProvider<T> implements m.a.a<T> {
    /**
     * get builds or returns the ChannelRepository held in channelRepositoryCache whatever id or T
     * is given.
     */
    public SingletonProvider(int id) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        AppComponent appComponent=AppComponent.this;
        Object instance = appComponent.channelRepositoryCache;
        if (instance instanceof k.b.c) {
          synchronized (instance) {
              instance = appComponent.channelRepositoryCache;
              if (instance instanceof k.b.c) {
                  // Fetching the DAO may open the channels database on this thread while the
                  // repository cache lock is held.
                  ChannelDao dao = appComponent.channelDao();
                  instance = new ChannelRepository(dao);
                  k.b.a.a(appComponent.channelRepositoryCache, instance);
                  appComponent.channelRepositoryCache = (instance);
              }
          }
        }
        // Unchecked cast: callers must expect ChannelRepository, as the m.a.a<ChannelRepository>
        // field does.
        return (T) instance;
    }
  }

  @Override
  public void inject(App app) {
  }



  /**
   * Only the module is kept; the builders in this class pass null for every ComponentMarker.
   */
  public AppComponent(k.a.a.c.d.a module, ComponentMarker marker) {
     this.applicationModule = module;
  }
  /**
   * Holds state for one retained activity scope: its lifecycle object and the builder for activity
   * components. As an inner class it reaches all AppComponent caches.
   */
  public final class ActivityRetainedC extends ActivityRetainedBase {
        public ActivityRetainedC(ComponentMarker marker) {}

        public final class ActivityComponent extends ActivityBase {
            public final Activity activity;
            /**
             * Made anew for each activity component by ActivityBuilder.build from the same
             * activity. It feeds Coroutines.buildAdRequest for every ad holder injected here.
             */
            public final AdConfig adConfig;

            public ActivityComponent(AdConfig adc, Activity activity, ComponentMarker marker) {
                this.activity=activity;
                this.adConfig=adc;
            }

            /**
             * These provider fields belong to one activity component and stay null until their
             * getters first run. The getters create them without locking; a racing duplicate only
             * builds a second provider with the same index.
             */
            public volatile m.a.a<XtreamRepository> mainRepositoryProvider;
            public volatile m.a.a<AccountsDetailsViewModelFactory> accountDetailsProvider;
            public volatile m.a.a<AccountsViewModelFactory> accountsProvider;
            public volatile m.a.a<AddAccountViewModelFactory> addAccountProvider;
            public volatile m.a.a<EpisodesViewModelFactory> episodesProvider;
            public volatile m.a.a<FavoriteViewModelFactory> favoriteProvider;
            public volatile m.a.a<HomeViewModelFactory> homeViewModelProvider;
            public volatile m.a.a<MainViewModelFactory> mainProvider;
            public volatile m.a.a<ObvoNixViewModelFactory> obvoNixProvider;
            public volatile m.a.a<PlayerRepository> playerRepositoryProvider;
            public volatile m.a.a<PlayerViewModelFactory> playerProvider;
            public volatile m.a.a<SerieViewModelFactory> seriesProvider;
            public volatile m.a.a<XtreamFragmentViewModelFactory> xtreamFragmentProvider;
            /**
             * Provider at index 1 for the Xtream repository. Each get builds a new
             * XtreamRepository over the shared XtreamApi and local data source. The Xtream view
             * model factories all take this provider rather than one repository.
             */
            public final m.a.a<XtreamRepository> mainRepositoryProvider() {
                m.a.a javaxInject = mainRepositoryProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(1);

                    mainRepositoryProvider = javaxInject;
                }
                return javaxInject;
            }

            // View model factory providers keyed by view model class name.
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelProviders() {
                // Sized for the eleven entries put below.
                k.b.b result = new k.b.b<>(11);
                result.a.put("com.zalratec.iptv.xtream.ui.accountdetials.AccountsDetailsViewModel", accountDetailsVM());
                result.a.put("com.zalratec.iptv.xtream.ui.account.AccountsViewModel", accountsVM());
                result.a.put("com.zalratec.iptv.xtream.ui.addaccount.AddAccountViewModel", addAccountVM());
                result.a.put("com.zalratec.iptv.xtream.ui.episodes.EpisodesViewModel", episodesViewModel());
                result.a.put("com.zalratec.iptv.ui.main.favfragment.FavoriteViewModel", favoriteViewModel());
                result.a.put("com.zalratec.iptv.ui.main.homefragment.HomeViewModel", homeViewModel());
                result.a.put("com.zalratec.iptv.ui.main.MainViewModel", mainViewModel());
                result.a.put("com.zalratec.iptv.ui.obvonix.ObvoNixViewModel", obvoNixViewModel());
                result.a.put("com.zalratec.iptv.ui.player.PlayerViewModel", playerViewModel());
                result.a.put("com.zalratec.iptv.xtream.ui.vallevo.SerieViewModel", seriesViewModel());
                result.a.put("com.zalratec.iptv.xtream.ui.base.XtreamFragmentViewModel", fragmentVM());
                // HiltViewModelFactory looks view model classes up by name in this map, so the
                // keys must match those class names exactly. A view model whose name is absent is
                // built by the SavedStateViewModelFactory passed with the map. The map handed out
                // is read-only.
                return (Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>) (result.a.isEmpty()
                        ? Collections.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>emptyMap()
                        : Collections.unmodifiableMap(result.a));
            }

            /**
             * Each of these getters caches one ActivityProvider whose index chooses the factory
             * built in ActivityProvider.get; index 0 here gives AccountsDetailsViewModelFactory.
             */
            private m.a.a accountDetailsVM() {
                m.a.a javaxInject = accountDetailsProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(0);

                    accountDetailsProvider = javaxInject;
                }
                return javaxInject;
            }

            /**
             * Index 2 yields AccountsViewModelFactory over mainRepositoryProvider().
             */
            private m.a.a accountsVM() {
                m.a.a javaxInject = accountsProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(2);

                    accountsProvider = javaxInject;
                }
                return javaxInject;
            }

            /**
             * Index 3 yields AddAccountViewModelFactory over mainRepositoryProvider().
             */
            private m.a.a addAccountVM() {
                m.a.a javaxInject = addAccountProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(3);

                    addAccountProvider = javaxInject;
                }
                return javaxInject;
            }

            /**
             * Uses index 11, not 10, because 10 is the PlayerRepository provider created inside
             * case 9.
             */
            private m.a.a seriesViewModel() {
                m.a.a javaxInject = seriesProvider;
                if (javaxInject == null) {

                    javaxInject =new ActivityProvider<>(11);
                    seriesProvider = (javaxInject);
                }
                return javaxInject;
            }

            /**
             * Index 4 yields EpisodesViewModelFactory over mainRepositoryProvider().
             */
            private m.a.a episodesViewModel() {
                m.a.a javaxInject = episodesProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(4);

                    episodesProvider = (javaxInject);
                }
                return javaxInject;
            }

            /**
             * Index 12 builds XtreamFragmentViewModelFactory, the last case in
             * ActivityProvider.get.
             */
            private m.a.a fragmentVM() {
                m.a.a javaxInject = xtreamFragmentProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(12);

                    xtreamFragmentProvider = (javaxInject);
                }
                return javaxInject;
            }

            /**
             * Index 7 yields MainViewModelFactory over the app-wide channel repository provider.
             */
            private m.a.a mainViewModel() {
                m.a.a javaxInject = mainProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(7);
                    mainProvider = (javaxInject);
                }
                return javaxInject;
            }

            /**
             * Index 5 yields FavoriteViewModelFactory over the app-wide channel repository
             * provider.
             */
            private m.a.a favoriteViewModel() {
                m.a.a javaxInject = favoriteProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(5);

                    favoriteProvider = (javaxInject);
                }
                return javaxInject;
            }

            /**
             * Index 6 yields HomeViewModelFactory over the app-wide channel repository provider.
             */
            private m.a.a homeViewModel() {
                m.a.a javaxInject = homeViewModelProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(6);

                    homeViewModelProvider = (javaxInject);
                }
                return javaxInject;
            }

            /**
             * Index 8 yields ObvoNixViewModelFactory over the app-wide channel repository
             * provider.
             */
            private m.a.a obvoNixViewModel() {
                m.a.a javaxInject = obvoNixProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(8);
                    obvoNixProvider = (javaxInject);
                }
                return javaxInject;
            }
            /**
             * Index 9 yields PlayerViewModelFactory, which takes this component's player
             * repository provider.
             */
            private m.a.a playerViewModel() {
                m.a.a javaxInject = playerProvider;
                if (javaxInject == null) {
                    javaxInject = new ActivityProvider<>(9);

                    playerProvider = (javaxInject);
                }
                return javaxInject;
            }

            /**
             * Gives the player two ways to read data. playerFactory reads HTTP through the on-disk
             * cache; dataSourceFactory reads without it. Both factories are cached at application
             * level, so every player activity gets the same objects. The interstitial ad holder is
             * new per injection.
             */
            @Override
            public void injectPlayerActivity(PlayerActivity playerActivity) {
                playerActivity.preferences = AppComponent.sharedPreferences(AppComponent.this);
                playerActivity.cacheDataSourceFactory = playerFactory();
                playerActivity.dataSourceFactory = dataSourceFactory();
                AdConfig adConfig =this.adConfig;
                // The AdRequest builder comes from this activity's AdConfig and is made anew on
                // each injection.
                AdRequest.Builder adRequest=Coroutines.buildAdRequest(adConfig);
                playerActivity.interstitialAd = new InterstitialAdHolder(adRequest);
            }

            /**
             * Private to the activity component but stored in AppComponent's
             * dataSourceFactoryCache. Whichever activity calls it first builds the instance for
             * all. DefaultDataSourceFactory serves local and content URIs itself and hands HTTP(S)
             * to defaultDataSourceFactory, reporting transfers to the shared bandwidth meter.
             */
            private DefaultDataSourceFactory dataSourceFactory() {
                Object localInstance = dataSourceFactoryCache;
                if (localInstance instanceof k.b.c) {
                    synchronized (localInstance) {
                        localInstance = dataSourceFactoryCache;
                        if (localInstance instanceof k.b.c) {
                            localInstance = new DefaultDataSourceFactory(Coroutines.provideContext(applicationModule), bandwidthMeter(), defaultDataSourceFactory());
                            k.b.a.a(dataSourceFactoryCache, localInstance);
                            dataSourceFactoryCache = localInstance;
                        }
                    }
                }
                return (DefaultDataSourceFactory) localInstance;
            }

            /**
             * Cache-backed factory, also stored at application level. Reads are served from
             * cache() when present. Misses go to httpDataFactory and are written into the cache.
             * Building it fills the HTTP factory and player cache slots if they are still
             * sentinels.
             */
            private CacheDataSourceFactory playerFactory() {
                Object localInstance = playerFactoryCache;
                if (localInstance instanceof k.b.c) {
                    synchronized (localInstance) {
                        localInstance = playerFactoryCache;
                        if (localInstance instanceof k.b.c) {
                            HttpDataSource.Factory httpFactory = httpDataFactory();
                            Cache playerCache = cache();
                            localInstance = new CacheDataSourceFactory(playerCache, httpFactory);
                            k.b.a.a(playerFactoryCache, localInstance);
                            playerFactoryCache = localInstance;
                        }
                    }
                }
                return (CacheDataSourceFactory) localInstance;
            }

            /**
             * One class serves indices 0 to 12. get builds a new object on each call. The
             * exceptions are case 1, which reuses the application-wide XtreamApi and local data
             * source, and case 9, which reuses this component's player repository provider.
             */
            public final class ActivityProvider<T> implements m.a.a<T> {
                public final int index;

                public ActivityProvider(int index) {
                    this.index = index;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Example: homeViewModel() holds index 6, so get returns a new
                    // HomeViewModelFactory over channelRepositoryProvider. Any index outside 0 to
                    // 12 reaches default and throws AssertionError.
                    switch (index) {

                        case 0: // com.zalratec.iptv.xtream.ui.accountdetials.AccountsDetailsViewModel
                            return (T) (new AccountsDetailsViewModelFactory(mainRepositoryProvider()));
                        // Index 1 is the XtreamRepository handed out through
                        // mainRepositoryProvider(). The XtreamApi is kept in AppComponent's
                        // xtreamApiCache with the same sentinel check and locking as the other
                        // caches.
                        case 1: {
                            AppComponent appComponent = AppComponent.this;
                            Object api = appComponent.xtreamApiCache;
                            if (api instanceof k.b.c) {
                                synchronized (api) {
                                    api = appComponent.xtreamApiCache;
                                    if (api instanceof k.b.c) {
                                        api = new XtreamApi();
                                        k.b.a.a(appComponent.xtreamApiCache, api);
                                        appComponent.xtreamApiCache = api;
                                    }
                                }
                            }
                            // The local data source comes from the static accessor, which may open
                            // the Xtream database on first use.
                            XtreamLocalDataSource localDataSource = AppComponent.xtreamLocalDataSource(appComponent);
                            // A new repository on every get, though the api and local data source
                            // inside it are shared.
                            return (T) new XtreamRepository((XtreamApi) api, localDataSource);
                        }
                        case 2: // com.zalratec.iptv.xtream.ui.account.AccountsViewModel
                            return (T) (new AccountsViewModelFactory(mainRepositoryProvider()));
                        case 3: // com.zalratec.iptv.xtream.ui.addaccount.AddAccountViewModel
                            return (T) (new AddAccountViewModelFactory(mainRepositoryProvider()));
                        case 4: // com.zalratec.iptv.xtream.ui.episodes.EpisodesViewModel
                            return (T) (new EpisodesViewModelFactory(mainRepositoryProvider()));
                        case 5: // com.zalratec.iptv.ui.main.favfragment.FavoriteViewModel
                            return (T) (new FavoriteViewModelFactory(AppComponent.channelRepositoryProvider(AppComponent.this)));
                        case 6: // com.zalratec.iptv.ui.main.homefragment.HomeViewModel
                            return (T) (new HomeViewModelFactory(AppComponent.channelRepositoryProvider(AppComponent.this)));
                        case 7: // com.zalratec.iptv.ui.main.MainViewModel
                            return (T) new MainViewModelFactory(AppComponent.channelRepositoryProvider(AppComponent.this));
                        case 8: // com.zalratec.iptv.ui.obvonix.ObvoNixViewModel
                            return (T) new ObvoNixViewModelFactory(AppComponent.channelRepositoryProvider(AppComponent.this));
                        case 9: { // com.zalratec.iptv.ui.player.PlayerViewModel
                            // Created on first need and kept in playerRepositoryProvider, so every
                            // PlayerViewModelFactory made by this component shares the same
                            // provider.
                            m.a.a repositoryProvider = playerRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = new ActivityProvider<>(10);
                                playerRepositoryProvider = repositoryProvider;
                            }
                            return (T) (new PlayerViewModelFactory(repositoryProvider));
                        }

                        // Each get gives a new PlayerRepository that combines the channels DAO
                        // with the Xtream local data source.
                        case 10: // player repository
                            return (T) new PlayerRepository(
                                    AppComponent.this.channelDao(),
                                    AppComponent.xtreamLocalDataSource(AppComponent.this));

                        case 11: // com.zalratec.iptv.xtream.ui.vallevo.SerieViewModel
                            return (T) (new SerieViewModelFactory(mainRepositoryProvider()));

                        case 12: // com.zalratec.iptv.xtream.ui.base.XtreamFragmentViewModel
                            return (T) (new XtreamFragmentViewModelFactory(mainRepositoryProvider()));

                        default:
                            throw new AssertionError(index);
                    }
                }
            }

            @Override
            public FragmentComponentBuilder fragmentBuilder() {
                // Each call gives a new builder, and fragment must be set on it before build.
                return new FragmentBuilder(null);
            }

            @Override
            public void injectAccounts(AccountsActivity accountsActivity) {
                accountsActivity.preferences = AppComponent.sharedPreferences(AppComponent.this);
            }

            @Override
            public void injectAccountDetails(AccountDetails accountDetailsActivity) {
                accountDetailsActivity.preferences = AppComponent.sharedPreferences(AppComponent.this);
            }

            /**
             * Sets preferences, then builds the gdprSetup object. It gets a one-element
             * definitions array, several flags, the privacy policy address from resources, the
             * GDPR_Dialog style and the publisher id. Last comes a new banner ad holder built from
             * this activity's AdConfig.
             */
            @Override
            public void injectMainActivity(MainActivity mainActivity) {
                mainActivity.preferences = AppComponent.sharedPreferences(AppComponent.this);
                Context ctx = this.activity;
                e.i.a.l_2[] definitions = new e.i.a.l_2[1];
                definitions[0] = e.i.a.g_2.a;
                e.i.a.m_2 gdprSetup = new e.i.a.m_2(definitions);
                gdprSetup.m = true;
                gdprSetup.u = false;
                gdprSetup.q = true;
                gdprSetup.p = true;
                String policyUrl = ctx.getString(R.string.privacy_policy_url);
                // Prefix a scheme when the policy URL has none.
                gdprSetup.g = !policyUrl.startsWith("https://") && !policyUrl.startsWith("http://")
                        ? "http://" + policyUrl
                        : policyUrl;
                gdprSetup.r = R.style.GDPR_Dialog;
                String[] publisherIds = {ctx.getString(R.string.admob_publisher_id)};
                // Cleared first so the list holds exactly the ids in publisherIds, which here is
                // the single id from resources.
                gdprSetup.t.clear();
                for (int i = 0; i < publisherIds.length; i++) {
                    gdprSetup.t.add(publisherIds[i]);
                }
                mainActivity.gdprSetup = gdprSetup;
                AdConfig adConfig =this.adConfig;
                AdRequest.Builder adRequest=Coroutines.buildAdRequest(adConfig);
                mainActivity.bannerAd = new BannerAdHolder(adRequest);
            }

            @Override
            public void injectValleVo(ValleVoActivity valleVoActivity) {
                valleVoActivity.preferences = AppComponent.sharedPreferences(
                        AppComponent.this);
            }

            @Override
            public void injectAddAccount(AddAccountActivity addAccountActivity) {

            }

            /**
             * Gives the activity a file picker rooted at the external storage directory, with
             * error_dir set to /mnt. The picker lists only files ending in m3u, m3u8, xspf or ts.
             * The activity also gets shared preferences and a new interstitial ad holder.
             */
            @Override
            public void injectObvoNix(ObvoNixActivity obvoNixActivity) {
                Activity context = this.activity;
                DialogProperties properties = new DialogProperties();
                properties.root = Environment.getExternalStorageDirectory();
                properties.error_dir = new File("/mnt");
                properties.extensions = new String[]{"m3u", "m3u8", "xspf", "ts"};
                // The dialog is bound to this component's activity, so it is not shared with any
                // other screen.
                FilePickerDialog fileDialog = new FilePickerDialog(context, properties);
                fileDialog.setTitle("Select a File");
                obvoNixActivity.dialog = fileDialog;
                obvoNixActivity.preferences = AppComponent.sharedPreferences(
                        AppComponent.this);
                AdRequest.Builder adRequest = Coroutines.buildAdRequest(adConfig);
                obvoNixActivity.interstitialAd = new InterstitialAdHolder(adRequest);
            }

            /**
             * Returns one HiltViewModelFactory. View models whose names are keys in
             * viewModelProviders() come from their assisted factories; all others come from the
             * SavedStateViewModelFactory default. Intent extras become the default arguments, or
             * null when the activity has no intent.
             */
            @Override
            public Set<ViewModelProvider.Factory>  getViewModelFactories() {
                Activity activity = this.activity;
                // The module's context is cast to Application; a null result fails at
                // requireNonNull with the message shown.
                Application application = (Application) AppComponent.this.applicationModule.a.getApplicationContext();
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                Map map = viewModelProviders();
                // The cast needs a ComponentActivity; any other Activity type throws
                // ClassCastException here.
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                SavedStateViewModelFactory defaultVMFactory = new SavedStateViewModelFactory(application, componentActivity, extras);

                return Collections.singleton(new HiltViewModelFactory(componentActivity, extras, defaultVMFactory, map));

            }

            /**
             * Per-fragment component, inner to ActivityComponent, so it reaches the enclosing
             * activity's providers and the AppComponent caches.
             */
            public final class FragmentComponent extends FragmentBase {

                public final Fragment fragment;

                public FragmentComponent(Fragment fragment, ComponentMarker marker) {
                    this.fragment = fragment;
                }

                @Override
                public void injectHomeFragment(HomeFragment homeFragment) {

                }

                @Override
                public void injectEpisodes(EpisodesFragment episodesFragment) {

                }

                @Override
                public void injectMovieList(MovieListFragment movieListFragment) {

                }

                @Override
                public void injectMovieDetails(MovieDetailsFragment movieDetailsFragment) {

                }


                @Override
                public void injectFavorite(FavoriteFragment favoriteFragment) {

                }

                /**
                 * Works like the activity version but is tied to the fragment. Its arguments
                 * bundle, possibly null, supplies the default saved state. The map is rebuilt from
                 * the enclosing activity component, so fragments and their activity share the same
                 * provider objects.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getViewModelFactories() {
                    Fragment fragment = this.fragment;
                    Application application = (Application) AppComponent.this.applicationModule.a.getApplicationContext();
                    Objects.requireNonNull(application,
                            "Cannot return null from a non-@Nullable @Provides method");
                    Map map = ActivityComponent.this.viewModelProviders();
                    Bundle arguments = fragment.getArguments();
                    SavedStateViewModelFactory defaultVMFactory = new SavedStateViewModelFactory(application, fragment, arguments);

                    return Collections.singleton(new HiltViewModelFactory(fragment, arguments, defaultVMFactory, map));

                }
            }

            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentBuilder(ComponentMarker marker) {
                }

                @Override
                public FragmentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // Fails with NullPointerException if fragment(Fragment) was not called. The
                    // builder keeps its fragment, so a second build gives another component over
                    // the same fragment.
                    Objects.requireNonNull(fragment, "fragment(Fragment) must be called before build()");
                    return new FragmentComponent(fragment, null);
                }
            }
        }

        public final class ActivityBuilder implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityBuilder(ComponentMarker marker) {
            }

            @Override
            public ActivityBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                Objects.requireNonNull(activity, "activity(Activity) must be called before build()");
                // Fails with NullPointerException if activity(Activity) was not called. Each build
                // gives the new component a fresh AdConfig over its activity, so ad settings are
                // never shared between activity components.
                return new ActivityComponent(new AdConfig(activity), activity, null);
            }
        }

        @Override
        public ActivityRetainedLifecycle lifecycle() {
            // Creates one lifecycle object per ActivityRetainedC, using the same sentinel check
            // and locking as the application caches, with retainedComponentCache as its slot.
            Object localInstance = retainedComponentCache;
            if (localInstance instanceof k.b.c) {
                synchronized (localInstance) {
                    localInstance = retainedComponentCache;
                    if (localInstance instanceof k.b.c) {
                        localInstance = new k.a.a.c.c.b.e_2();
                        k.b.a.a(retainedComponentCache, localInstance);
                        retainedComponentCache = localInstance;
                    }
                }
            }
            return (ActivityRetainedLifecycle) localInstance;

        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // New ActivityBuilder on each call; activity must be set before build.
            return new ActivityBuilder(null);
        }

        /**
         * Starts as a sentinel; lifecycle() replaces it once for this retained component only.
         */
        public volatile Object retainedComponentCache =
                new k.b.c();

    }

    @Override
    public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
        // Each call gives a new builder, and each build gives a separate ActivityRetainedC with
        // its own lifecycle slot. Those retained components share only the AppComponent caches and
        // module.
        return new ActivityRetainedBuilder(null);
    }

    public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {

        public ActivityRetainedBuilder(ComponentMarker marker) {
        }

        @Override
        public ActivityRetainedC build() {
            return new ActivityRetainedC(null);
        }
    }

}
