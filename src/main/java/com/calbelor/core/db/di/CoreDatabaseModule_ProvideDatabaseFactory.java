/*
 * Supplies a Room database object on request. get() takes the Application from its provider,
 * checks the module reference, and builds a database stored in the file "calbelor_1.db" with the
 * listed migrations registered.
 */
package com.calbelor.core.db.di;

import android.app.Application;
import androidx.room.Room;
import com.calbelor.core.db.CalbelorDatabase;
import java.util.Objects;
import javax.inject.Provider;

public final class CoreDatabaseModule_ProvideDatabaseFactory implements Provider<CalbelorDatabase> {
  public final CoreDatabaseModule module;

  public final Provider<Application> applicationProvider;

  public CoreDatabaseModule_ProvideDatabaseFactory(CoreDatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CalbelorDatabase get() {
    Application application = applicationProvider.get();
    Objects.requireNonNull(module);
    // Migrations are not run here. When the database is first opened, Room chains the registered
    // migrations from the stored schema version up to the current one. If no such chain exists,
    // the open fails.
    return Room.databaseBuilder(application, CalbelorDatabase.class, "calbelor_1.db")
        .addMigrations(
            CoreDatabaseModule.MIGRATION_1_2,
            CoreDatabaseModule.MIGRATION_2_3,
            CoreDatabaseModule.MIGRATION_3_4,
            CoreDatabaseModule.MIGRATION_4_5,
            CoreDatabaseModule.MIGRATION_5_6,
            CoreDatabaseModule.MIGRATION_6_7,
            CoreDatabaseModule.MIGRATION_7_8,
            CoreDatabaseModule.MIGRATION_8_9)
        .build();
  }
}
