/*
 * Builds the single Room database for the app, upgrades older on-disk schemas through four chained
 * migrations, and passes it through applyInitialFavoritesMigration with preferences and the API
 * before returning it. The three repository providers each take one DAO from that shared database
 * plus RxSchedulers. Dagger therefore always creates the database before any repository. Every
 * provider is @Singleton, so the database and each repository are built once per component.
 */
package com.calbelor.dependencies

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import com.calbelor.api.CalbelorApi
import com.calbelor.db.CalbelorDatabase
import com.calbelor.db.applyInitialFavoritesMigration
import com.calbelor.db.repo.DestinationHistoryRepository
import com.calbelor.db.repo.FavoritesRepository
import com.calbelor.db.repo.GatesAdditionalInfoRepository
import com.calbelor.preferences.AppPreferences
import com.ixdelia.utils.rx.RxSchedulers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The class and two repository providers are open, so a subclass can replace them; provideDataBase
 * and provideDestinationHistoryRepository are not open and stay fixed.
 */
@Module
open class DatabaseModule {

    @Provides
    @Singleton
    fun provideDataBase(
            app: Application,
            prefs: AppPreferences,
            api: CalbelorApi
    ): CalbelorDatabase {
        // Room runs registered migrations in sequence from the stored version up to the version
        // declared on CalbelorDatabase; a file at version 2 goes through MIGRATION_2_3, then 3_4,
        // then 4_5, and a missing step makes opening fail.
        val database = Room.databaseBuilder(app, CalbelorDatabase::class.java, "calbelor_1.db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
                .build()
        // What applyInitialFavoritesMigration returns, not the raw built instance, becomes the
        // singleton, so whatever it does applies to every consumer of the database.
        return database.applyInitialFavoritesMigration(
                app,
                prefs,
                api
        )
    }

    @Provides
    @Singleton
    fun provideDestinationHistoryRepository(
            db: CalbelorDatabase,
            rxSchedulers: RxSchedulers
    ): DestinationHistoryRepository = DestinationHistoryRepository(
            db.destinationHistoryDao(),
            rxSchedulers
    )

    @Provides
    @Singleton
    open fun provideFavoritesRepository(
            db: CalbelorDatabase,
            rxSchedulers: RxSchedulers
    ): FavoritesRepository = FavoritesRepository(
            db.favoritesDao(),
            rxSchedulers
    )

    @Provides
    @Singleton
    open fun provideGatesAdditionalInfoRepository(
            db: CalbelorDatabase,
            rxSchedulers: RxSchedulers
    ): GatesAdditionalInfoRepository = GatesAdditionalInfoRepository(
            db.gatesAdditionalInfoDao(),
            rxSchedulers
    )

    companion object {

        // Room checks the migrated schema against the entity definitions, so each added column's
        // name, type and nullability must match its entity field. Columns added without DEFAULT
        // are NULL in existing rows.
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_nearest_pois TEXT;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_nearest_pois TEXT;")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE destination_data ADD COLUMN city_parent_names TEXT;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_city_parent_names TEXT;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_median_min_price REAL;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_city_parent_names TEXT;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_median_min_price REAL;")

                // DEFAULT 0 fills existing proposal rows with 0 instead of NULL.
                database.execSQL("ALTER TABLE proposals ADD COLUMN private_pool INTEGER DEFAULT 0;")
                database.execSQL("ALTER TABLE proposals ADD COLUMN room_type TEXT;")
                // New table starts empty; both columns are NOT NULL, with gate_id as the primary
                // key.
                database.execSQL("CREATE TABLE gates_additional_info (gate_id INTEGER NOT NULL, gate_confirmation_regexps TEXT NOT NULL, PRIMARY KEY(gate_id))")
            }
        }

        // Extends the table created in MIGRATION_2_3, so this step relies on that step having run
        // first.
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_price_group INTEGER")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_chain TEXT;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_price_group INTEGER")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_chain TEXT;")
                database.execSQL("ALTER TABLE gates_additional_info ADD COLUMN gate_booking_js TEXT;")
                database.execSQL("ALTER TABLE gates_additional_info ADD COLUMN gate_reviews_js TEXT;")
                // Existing proposals are treated as one room each.
                database.execSQL("ALTER TABLE proposals ADD COLUMN num_rooms INTEGER DEFAULT 1;")
            }
        }

        // Only adds columns; existing proposals get gate_is_important 0, and the other new columns
        // are NULL.
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE proposals ADD COLUMN gate_is_important INTEGER DEFAULT 0;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN rooms_availability INTEGER;")
                database.execSQL("ALTER TABLE destination_data ADD COLUMN hotel_poi_scores TEXT;")
                database.execSQL("ALTER TABLE favorite_hotels ADD COLUMN hotel_poi_scores TEXT;")
            }
        }
    }
}
