/*
 * Reads and writes extra data for each gate in the gates_additional_info table through Room. Each
 * row holds a gate id plus three string lists, which EntityTypeConverters flattens to one TEXT
 * column each on write and splits back into lists on read. upsert writes a whole list inside one
 * transaction using INSERT OR REPLACE, so a row that conflicts with an existing one replaces it.
 * getAdditionalInfoForGateWithId returns a Single that runs its query only when subscribed and
 * fails with EmptyResultSetException when no row matches.
 */
package com.calbelor.core.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calbelor.core.db.entity.EntityTypeConverters;
import com.calbelor.core.db.entity.GatesAdditionalInfoEntity;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GatesAdditionalInfoDao_Impl implements GatesAdditionalInfoDao {
  public final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every upsert call, binding one entity per
   * executed insert.
   */
  public final EntityInsertionAdapter __insertionAdapterOfGatesAdditionalInfoEntity;

  public GatesAdditionalInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGatesAdditionalInfoEntity = new EntityInsertionAdapter<GatesAdditionalInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order in this statement fixes the bind indexes 1 to 4 used in bind() below.
        return "INSERT OR REPLACE INTO `gates_additional_info`(`gate_id`,`gate_confirmation_regexps`,`gate_booking_js`,`gate_reviews_js`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GatesAdditionalInfoEntity value) {
        stmt.bindLong(1, value.getGateId());

        // A null from the converter is bound as SQL NULL rather than as text; the same check
        // repeats for indexes 3 and 4.
        final String _tmp = EntityTypeConverters.stringListToString(value.getGateConfirmationRegexps());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }

        final String _tmp_1 = EntityTypeConverters.stringListToString(value.getGateBookingJs());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }

        final String _tmp_2 = EntityTypeConverters.stringListToString(value.getGateReviewsJs());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
      }
    };
  }

  @Override
  public void upsert(List<GatesAdditionalInfoEntity> data) {
    // The whole list goes in under one transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row written so far. An empty list opens and
    // commits a transaction that changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGatesAdditionalInfoEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<GatesAdditionalInfoEntity> getAdditionalInfoForGateWithId(int gateId) {
    final String _sql = "SELECT * FROM gates_additional_info WHERE gate_id = ?";
    // The statement is acquired and bound now, at call time, but executed only when the Single is
    // subscribed. It is released in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gateId);
    // Each subscription runs the query again, so it sees the table as it is at that moment, not
    // when this method was called.
    return Single.fromCallable(new Callable<GatesAdditionalInfoEntity>() {
      @Override
      public GatesAdditionalInfoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGateConfirmationRegexps);
            _tmpGateConfirmationRegexps = EntityTypeConverters.stringToStringList(_tmp);
            final List<String> _tmpGateBookingJs;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfGateBookingJs);
            _tmpGateBookingJs = EntityTypeConverters.stringToStringList(_tmp_1);
            final List<String> _tmpGateReviewsJs;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfGateReviewsJs);
            _tmpGateReviewsJs = EntityTypeConverters.stringToStringList(_tmp_2);
            _result = new GatesAdditionalInfoEntity(_tmpGateId,_tmpGateConfirmationRegexps,_tmpGateBookingJs,_tmpGateReviewsJs);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes an EmptyResultSetException error
          // carrying the SQL text. Callers must handle that error, not a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a list conversion
          // throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
