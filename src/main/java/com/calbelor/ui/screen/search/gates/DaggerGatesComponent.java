/*
 * Builds and holds a single GatesPresenter from a GatesDependencies object. Five small adapter
 * providers each forward one accessor of that object. A GatesPresenter_Factory is built on these
 * adapters and wrapped in DoubleCheck, so the first presenter() call runs the factory, and the
 * factory pulls each dependency through its adapter. Every later call returns the same cached
 * presenter.
 */
package com.calbelor.ui.screen.search.gates;

import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerGatesComponent implements GatesComponent {
  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<DeveloperPreferences> developerPreferencesProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<GatesPresenter> gatesPresenterProvider;

  /**
   * The five adapters must be assigned before gatesPresenterProvider, because the factory captures
   * the field values at construction time; moving the last assignment earlier would hand it null
   * providers.
   */
  public DaggerGatesComponent(GatesDependencies gatesDependenciesParam) {

    this.searchRepositoryProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_searchRepository(gatesDependenciesParam);
    this.deviceInfoProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_deviceInfo(gatesDependenciesParam);
    this.developerPreferencesProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_developerPreferences(gatesDependenciesParam);
    this.stringProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_stringProvider(gatesDependenciesParam);
    this.rxSchedulersProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_rxSchedulers(gatesDependenciesParam);
    // DoubleCheck.provider stores the first successful get() result behind double-checked locking,
    // so concurrent callers share one GatesPresenter for the component's lifetime; if creation
    // throws, nothing is cached and the next call retries.
    this.gatesPresenterProvider = DoubleCheck.provider(new GatesPresenter_Factory(searchRepositoryProvider, deviceInfoProvider, developerPreferencesProvider, stringProvider, rxSchedulersProvider));
  }

  @Override
  public GatesPresenter presenter() {
    // The first call triggers construction and all five dependency lookups, so a null reported by
    // an adapter surfaces here as a NullPointerException.
    return gatesPresenterProvider.get();
  }

  /**
   * Asks the GatesDependencies for its SearchRepository on every get() call and throws
   * NullPointerException with a fixed message if it returns null, so a missing binding fails here
   * rather than later inside the presenter.
   */
  public static class com_calbelor_ui_screen_search_gates_GatesDependencies_searchRepository implements Provider<SearchRepository> {
    public final GatesDependencies gatesDependencies;

    public com_calbelor_ui_screen_search_gates_GatesDependencies_searchRepository(GatesDependencies gatesDependencies) {
      this.gatesDependencies = gatesDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(gatesDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding and null check as the repository adapter, for DeviceInfo.
   */
  public static class com_calbelor_ui_screen_search_gates_GatesDependencies_deviceInfo implements Provider<DeviceInfo> {
    public final GatesDependencies gatesDependencies;

    public com_calbelor_ui_screen_search_gates_GatesDependencies_deviceInfo(GatesDependencies gatesDependencies) {
      this.gatesDependencies = gatesDependencies;
    }

    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(gatesDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for DeveloperPreferences.
   */
  public static class com_calbelor_ui_screen_search_gates_GatesDependencies_developerPreferences implements Provider<DeveloperPreferences> {
    public final GatesDependencies gatesDependencies;

    public com_calbelor_ui_screen_search_gates_GatesDependencies_developerPreferences(GatesDependencies gatesDependencies) {
      this.gatesDependencies = gatesDependencies;
    }

    @Override
    public DeveloperPreferences get() {
      return Objects.requireNonNull(gatesDependencies.developerPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for StringProvider.
   */
  public static class com_calbelor_ui_screen_search_gates_GatesDependencies_stringProvider implements Provider<StringProvider> {
    public final GatesDependencies gatesDependencies;

    public com_calbelor_ui_screen_search_gates_GatesDependencies_stringProvider(GatesDependencies gatesDependencies) {
      this.gatesDependencies = gatesDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(gatesDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for RxSchedulers.
   */
  public static class com_calbelor_ui_screen_search_gates_GatesDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final GatesDependencies gatesDependencies;

    public com_calbelor_ui_screen_search_gates_GatesDependencies_rxSchedulers(GatesDependencies gatesDependencies) {
      this.gatesDependencies = gatesDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(gatesDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
