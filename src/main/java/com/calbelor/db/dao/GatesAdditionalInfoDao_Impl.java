/*
 * Implements GatesAdditionalInfoDao over a Room database: writes go through an insertion adapter
 * that binds an entity's id and three string lists into an INSERT OR REPLACE on
 * gates_additional_info, and reads run a lookup by gate_id wrapped in an RxJava Single. The three
 * list fields are turned into single column strings and back by EntityTypeConverters, so both
 * directions must use the matching converter pair. upsert runs the whole batch inside one
 * transaction, while the query runs lazily each time the returned Single is subscribed.
 */
package com.calbelor.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.calbelor.db.entity.EntityTypeConverters;
import com.calbelor.db.entity.GatesAdditionalInfoEntity;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public class GatesAdditionalInfoDao_Impl implements GatesAdditionalInfoDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every upsert; because its SQL is INSERT OR
   * REPLACE, a row that conflicts with an existing one is replaced instead of causing a constraint
   * failure.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGatesAdditionalInfoEntity;

  public GatesAdditionalInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGatesAdditionalInfoEntity = new EntityInsertionAdapter<GatesAdditionalInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `gates_additional_info`(`gate_id`,`gate_confirmation_regexps`,`gate_booking_js`,`gate_reviews_js`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GatesAdditionalInfoEntity value) {
        // Placeholders are 1-based and follow the column order in createQuery, so index 1 is
        // gate_id, 2 the regexps, 3 the booking js and 4 the reviews js; reordering the columns
        // means renumbering every bind below.
        stmt.bindLong(1, value.getGateId());
        final String _tmp;
        _tmp = EntityTypeConverters.stringListToString(value.getGateConfirmationRegexps());
        // A null converter result is bound as SQL NULL instead of being passed to bindString; the
        // same check repeats for columns 3 and 4.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EntityTypeConverters.stringListToString(value.getGateBookingJs());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = EntityTypeConverters.stringListToString(value.getGateReviewsJs());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
  }

  @Override
  public void upsert(List<GatesAdditionalInfoEntity> gatesAdditionalInfoEntities) {
    // Begin, setTransactionSuccessful, end in this order makes the whole list commit or roll back
    // together: if insert throws, the success mark is skipped and endTransaction in finally rolls
    // back, so no partial batch is left.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGatesAdditionalInfoEntity.insert(gatesAdditionalInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<GatesAdditionalInfoEntity> getAdditionalInfoForGateWithId(int gateId) {
    final String _sql = "SELECT * FROM gates_additional_info WHERE gate_id = ?";
    final int _gateId = gateId;
    // fromCallable defers the query until subscription and re-runs it on every subscription; the
    // final _gateId copy lets the anonymous Callable capture the parameter.
    return Single.fromCallable(new Callable<GatesAdditionalInfoEntity>() {
      @Override
      public GatesAdditionalInfoEntity call() throws Exception {
        // Taken from Room's shared statement pool with one bind argument; it must be released,
        // which the finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, _gateId);
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter, but a
          // missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfGateId = _cursor.getColumnIndexOrThrow("gate_id");
          final int _cursorIndexOfGateConfirmationRegexps = _cursor.getColumnIndexOrThrow("gate_confirmation_regexps");
          final int _cursorIndexOfGateBookingJs = _cursor.getColumnIndexOrThrow("gate_booking_js");
          final int _cursorIndexOfGateReviewsJs = _cursor.getColumnIndexOrThrow("gate_reviews_js");
          final GatesAdditionalInfoEntity _result;
          // Only the first row is read; any further rows with the same gate_id are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpGateId;
            _tmpGateId = _cursor.getInt(_cursorIndexOfGateId);
            final List<String> _tmpGateConfirmationRegexps;
            _tmpGateConfirmationRegexps = EntityTypeConverters.stringToStringList(_cursor.getString(_cursorIndexOfGateConfirmationRegexps));
            final List<String> _tmpGateBookingJs;
            _tmpGateBookingJs = EntityTypeConverters.stringToStringList(_cursor.getString(_cursorIndexOfGateBookingJs));
            final List<String> _tmpGateReviewsJs;
            _tmpGateReviewsJs = EntityTypeConverters.stringToStringList(_cursor.getString(_cursorIndexOfGateReviewsJs));
            _result = new GatesAdditionalInfoEntity(_tmpGateId,_tmpGateConfirmationRegexps,_tmpGateBookingJs,_tmpGateReviewsJs);
          } else {
            _result = null;
          }
          // A missing row becomes EmptyResultSetException instead of null, because a Single cannot
          // emit null; for example gateId 7 with no row makes subscribers get an error whose
          // message is "Query returned empty result set: SELECT * FROM gates_additional_info WHERE
          // gate_id = ?".
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool on success and on error
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    });
  }
}
