/*
 * Stores facility rows in a Room SQLite table and reads them back for suspend callers. The
 * constructor builds three statement adapters on the shared database handle: an insert that skips
 * a row whose id is already stored, a delete keyed by id, and an update that rewrites every column
 * of the row with the entity's id. Each write method runs its adapter inside one transaction
 * handed to CoroutinesRoom, so a failure partway through a list leaves the table as it was. The
 * two read methods run a fixed query without a transaction, map the first cursor row, and close
 * the cursor and release the statement in a finally block.
 */
package com.evsara.golfapp.storage.facility;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * FacilityDaoImpl is the implementation for the FacilityDao.
 */
public final class FacilityDaoImpl implements FacilityDao {
  /**
   * The database every method runs on. The adapters are built on it too, and each Callable below
   * begins and ends its transaction on this same handle.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert and insertAll. Its SQL text comes from createQuery.
   */
  private final EntityInsertionAdapter<entities.FacilityEntity> __insertionAdapterOfFacilityEntity;

  /**
   * Used by delete and deleteAll. Only the id reaches the SQL, so every other field of the entity
   * passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<entities.FacilityEntity> __deletionAdapterOfFacilityEntity;

  /**
   * Used by update and updateAll. Its statement has 37 placeholders, one more than the insert,
   * because the id appears both in SET and in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<entities.FacilityEntity> __updateAdapterOfFacilityEntity;

  /**
   * Each adapter's bind positions follow the column order of its own SQL text.
   */
  public FacilityDaoImpl(@NonNull final RoomDatabase __db) {
    // Assigned before the adapters are created, because each adapter takes the same database.
    this.__db = __db;
    // The statement has 36 placeholders, and bind fills them in column-list order. Adding,
    // removing or reordering a column means editing this SQL, the update SQL, both bind methods
    // and the cursor mapping in getFacility together. A value of matching type placed in the wrong
    // slot would be written without any error.
    this.__insertionAdapterOfFacilityEntity = new EntityInsertionAdapter<entities.FacilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: a row with an id already stored is skipped and the stored row stays as it was.
        return "INSERT OR IGNORE INTO `FacilityEntity` (`id`,`facilityId`,`latitude`,`longitude`,`name`,`address`,`chatDays`,`hasAcademyLessons`,`hasBillingToggle`,`causeCode`,`courses`,`phone`,`holeCount`,`advertisement`,`providesPuttingTips`,`facilityTimezone`,`phoneSecondary`,`drivingRanges`,`analyticsTrackingType`,`scoringAvailability`,`externalEmail`,`hex`,`onlineStore`,`websiteUrl`,`scoresEnabled`,`logoUrl`,`chatLevel`,`fetchScoreFailOpen`,`scoreCardId`,`holeSeparator`,`timezoneOffset`,`scoringHasCores`,`feeds`,`isBrasaVioEnabled`,`isYardsEnabled`,`isPayFacility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 34 follow the column list above. The booleans go in as 1 or 0.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final entities.FacilityEntity entity) {
        // The int id is widened to a long for binding. getFacility reads it back with getInt.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getFacilityId());
        // Coordinates keep full double precision because they are bound with bindDouble and read
        // with getDouble.
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        statement.bindString(5, entity.getName());
        statement.bindString(6, entity.getAddress());
        statement.bindLong(7, entity.getChatDays());
        // Each boolean is stored as the integer 1 for true and 0 for false. The same conversion is
        // repeated for every flag below.
        final int _tmp = entity.getHasAcademyLessons() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getHasBillingToggle() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.getCauseCode() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        statement.bindString(11, entity.getCourses());
        statement.bindString(12, entity.getPhone());
        // holeCount is carried as text, not a number, both here and when read back.
        statement.bindString(13, entity.getHoleCount());
        statement.bindString(14, entity.getAdvertisement());
        final int _tmp_3 = entity.getProvidesPuttingTips() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        statement.bindString(16, entity.getFacilityTimezone());
        statement.bindString(17, entity.getPhoneSecondary());
        statement.bindString(18, entity.getDrivingRanges());
        statement.bindLong(19, entity.getAnalyticsTrackingType());
        statement.bindLong(20, entity.getScoringAvailability());
        statement.bindString(21, entity.getExternalEmail());
        statement.bindString(22, entity.getHex());
        final int _tmp_4 = entity.getOnlineStore() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        statement.bindString(24, entity.getWebsiteUrl());
        final int _tmp_5 = entity.getScoresEnabled() ? 1 : 0;
        statement.bindLong(25, _tmp_5);
        statement.bindString(26, entity.getLogoUrl());
        statement.bindLong(27, entity.getChatLevel());
        final int _tmp_6 = entity.getFetchScoreFailOpen() ? 1 : 0;
        statement.bindLong(28, _tmp_6);
        statement.bindLong(29, entity.getScoreCardId());
        statement.bindLong(30, entity.getHoleSeparator());
        // timezoneOffset is a double, so a fractional value such as 5.5 is kept as is.
        statement.bindDouble(31, entity.getTimezoneOffset());
        final int _tmp_7 = entity.getScoringHasCores() ? 1 : 0;
        statement.bindLong(32, _tmp_7);
        statement.bindString(33, entity.getFeeds());
        // The last three flags are converted inline rather than through temporaries. The stored 1
        // or 0 is the same either way.
        statement.bindLong(34, entity.isBrasaVioEnabled() ? 1 : 0);
        statement.bindLong(35, entity.isYardsEnabled() ? 1 : 0);
        statement.bindLong(36, entity.isPayFacility() ? 1 : 0);
      }
    };
    // Deletes match on id alone. An entity whose id is not in the table deletes nothing and raises
    // no error.
    this.__deletionAdapterOfFacilityEntity = new EntityDeletionOrUpdateAdapter<entities.FacilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `FacilityEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final entities.FacilityEntity entity) {
        // The single placeholder is the id. If two entities with the same id are deleted, the row
        // is removed once and the second finds nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint violation throw. The exception leaves update or updateAll
    // before setTransactionSuccessful, so the surrounding transaction rolls back.
    this.__updateAdapterOfFacilityEntity = new EntityDeletionOrUpdateAdapter<entities.FacilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `FacilityEntity` SET `id` = ?,`facilityId` = ?,`latitude` = ?,`longitude` = ?,`name` = ?,`address` = ?,`chatDays` = ?,`hasAcademyLessons` = ?,`hasBillingToggle` = ?,`causeCode` = ?,`courses` = ?,`phone` = ?,`holeCount` = ?,`advertisement` = ?,`providesPuttingTips` = ?,`facilityTimezone` = ?,`phoneSecondary` = ?,`drivingRanges` = ?,`analyticsTrackingType` = ?,`scoringAvailability` = ?,`externalEmail` = ?,`hex` = ?,`onlineStore` = ?,`websiteUrl` = ?,`scoresEnabled` = ?,`logoUrl` = ?,`chatLevel` = ?,`fetchScoreFailOpen` = ?,`scoreCardId` = ?,`holeSeparator` = ?,`timezoneOffset` = ?,`scoringHasCores` = ?,`feeds` = ?,`isBrasaVioEnabled` = ?,`isYardsEnabled` = ?,`isPayFacility` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final entities.FacilityEntity entity) {
        // Positions 1 to 36 repeat the insert binding exactly. SET writes the entity's id over the
        // matched row's identical id, so the row keeps its key.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getFacilityId());
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        statement.bindString(5, entity.getName());
        statement.bindString(6, entity.getAddress());
        statement.bindLong(7, entity.getChatDays());
        final int _tmp = entity.getHasAcademyLessons() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getHasBillingToggle() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.getCauseCode() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        statement.bindString(11, entity.getCourses());
        statement.bindString(12, entity.getPhone());
        statement.bindString(13, entity.getHoleCount());
        statement.bindString(14, entity.getAdvertisement());
        final int _tmp_3 = entity.getProvidesPuttingTips() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        statement.bindString(16, entity.getFacilityTimezone());
        statement.bindString(17, entity.getPhoneSecondary());
        statement.bindString(18, entity.getDrivingRanges());
        statement.bindLong(19, entity.getAnalyticsTrackingType());
        statement.bindLong(20, entity.getScoringAvailability());
        statement.bindString(21, entity.getExternalEmail());
        statement.bindString(22, entity.getHex());
        final int _tmp_4 = entity.getOnlineStore() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        statement.bindString(24, entity.getWebsiteUrl());
        final int _tmp_5 = entity.getScoresEnabled() ? 1 : 0;
        statement.bindLong(25, _tmp_5);
        statement.bindString(26, entity.getLogoUrl());
        statement.bindLong(27, entity.getChatLevel());
        final int _tmp_6 = entity.getFetchScoreFailOpen() ? 1 : 0;
        statement.bindLong(28, _tmp_6);
        statement.bindLong(29, entity.getScoreCardId());
        statement.bindLong(30, entity.getHoleSeparator());
        statement.bindDouble(31, entity.getTimezoneOffset());
        final int _tmp_7 = entity.getScoringHasCores() ? 1 : 0;
        statement.bindLong(32, _tmp_7);
        statement.bindString(33, entity.getFeeds());
        statement.bindLong(34, entity.isBrasaVioEnabled() ? 1 : 0);
        statement.bindLong(35, entity.isYardsEnabled() ? 1 : 0);
        statement.bindLong(36, entity.isPayFacility() ? 1 : 0);
        // Position 37 fills the WHERE with the entity's own id.
        statement.bindLong(37, entity.getId());
      }
    };
  }

  /**
   * Returns the new row's id. When OR IGNORE skips a row because its id is already present,
   * nothing is inserted and the returned id is -1.
   */
  @Override
  public Object insert(final entities.FacilityEntity obj, final Continuation<? super Long> continuation) {
    // The true argument runs the Callable as a transaction through CoroutinesRoom. The Object
    // return type is how a Kotlin suspend function appears from Java, with the continuation as its
    // last parameter.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction commits only if setTransactionSuccessful runs. Any exception from the
        // adapter skips that call, and endTransaction in the finally block then rolls back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFacilityEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends entities.FacilityEntity> arrayList, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // All rows share this one transaction, so an exception on a later row also undoes the
        // earlier inserts.
        __db.beginTransaction();
        try {
          // The ids come back in input order, and a skipped duplicate gives -1 in its slot. For
          // example, inserting two rows when the first one's id is already stored returns [-1, row
          // id of the second]. An empty list returns an empty list.
          final List<Long> _result = __insertionAdapterOfFacilityEntity.insertAndReturnIdsList(arrayList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final entities.FacilityEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of deleted rows, but this method drops it, so a caller cannot
          // tell whether any row matched.
          __deletionAdapterOfFacilityEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final List<? extends entities.FacilityEntity> arrayList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the same DELETE once per entity inside this one transaction. An
          // empty list changes nothing.
          __deletionAdapterOfFacilityEntity.handleMultiple(arrayList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final entities.FacilityEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An entity whose id has no stored row updates nothing and raises no error. update never
          // inserts the row instead.
          __updateAdapterOfFacilityEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<? extends entities.FacilityEntity> arrayList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is updated by its own id, in list order. If two entries share an id, the
          // later one's values are what remain.
          __updateAdapterOfFacilityEntity.handleMultiple(arrayList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getFacility(final Continuation<? super entities.FacilityEntity> continuation) {
    // With no ORDER BY, LIMIT 1 returns whichever row SQLite yields first. With more than one
    // stored row, this query does not fix which one that is.
    final String _sql = "select * from FacilityEntity limit 1";
    // The query takes no bind arguments. The acquired statement must be released, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument makes this a plain read, not wrapped in a transaction. The cancellation
    // signal goes to CoroutinesRoom along with the Callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<entities.FacilityEntity>() {
      @Override
      @Nullable
      public entities.FacilityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name before any row is read. A result lacking one of
          // these 36 columns throws IllegalArgumentException here instead of returning a partial
          // entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfChatDays = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDays");
          final int _cursorIndexOfHasAcademyLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAcademyLessons");
          final int _cursorIndexOfHasBillingToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBillingToggle");
          final int _cursorIndexOfCauseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "causeCode");
          final int _cursorIndexOfCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "courses");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfHoleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "holeCount");
          final int _cursorIndexOfAdvertisement = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement");
          final int _cursorIndexOfProvidesPuttingTips = CursorUtil.getColumnIndexOrThrow(_cursor, "providesPuttingTips");
          final int _cursorIndexOfFacilityTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityTimezone");
          final int _cursorIndexOfPhoneSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSecondary");
          final int _cursorIndexOfDrivingRanges = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingRanges");
          final int _cursorIndexOfAnalyticsTrackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "analyticsTrackingType");
          final int _cursorIndexOfScoringAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringAvailability");
          final int _cursorIndexOfExternalEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "externalEmail");
          final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
          final int _cursorIndexOfOnlineStore = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStore");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
          final int _cursorIndexOfScoresEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "scoresEnabled");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfChatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "chatLevel");
          final int _cursorIndexOfFetchScoreFailOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchScoreFailOpen");
          final int _cursorIndexOfScoreCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreCardId");
          final int _cursorIndexOfHoleSeparator = CursorUtil.getColumnIndexOrThrow(_cursor, "holeSeparator");
          final int _cursorIndexOfTimezoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffset");
          final int _cursorIndexOfScoringHasCores = CursorUtil.getColumnIndexOrThrow(_cursor, "scoringHasCores");
          final int _cursorIndexOfFeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "feeds");
          final int _cursorIndexOfIsBrasaVioEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBrasaVioEnabled");
          final int _cursorIndexOfIsYardsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isYardsEnabled");
          final int _cursorIndexOfIsPayFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayFacility");
          final entities.FacilityEntity _result;
          // An empty table yields null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFacilityId;
            _tmpFacilityId = _cursor.getString(_cursorIndexOfFacilityId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final int _tmpChatDays;
            _tmpChatDays = _cursor.getInt(_cursorIndexOfChatDays);
            final boolean _tmpHasAcademyLessons;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasAcademyLessons);
            // A flag reads as true for any nonzero integer. Stored values 1 and 2 both give true;
            // only 0 gives false.
            _tmpHasAcademyLessons = _tmp != 0;
            final boolean _tmpHasBillingToggle;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBillingToggle);
            _tmpHasBillingToggle = _tmp_1 != 0;
            final boolean _tmpCauseCode;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCauseCode);
            _tmpCauseCode = _tmp_2 != 0;
            final String _tmpCourses;
            _tmpCourses = _cursor.getString(_cursorIndexOfCourses);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpHoleCount;
            _tmpHoleCount = _cursor.getString(_cursorIndexOfHoleCount);
            final String _tmpAdvertisement;
            _tmpAdvertisement = _cursor.getString(_cursorIndexOfAdvertisement);
            final boolean _tmpProvidesPuttingTips;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfProvidesPuttingTips);
            _tmpProvidesPuttingTips = _tmp_3 != 0;
            final String _tmpFacilityTimezone;
            _tmpFacilityTimezone = _cursor.getString(_cursorIndexOfFacilityTimezone);
            final String _tmpPhoneSecondary;
            _tmpPhoneSecondary = _cursor.getString(_cursorIndexOfPhoneSecondary);
            final String _tmpDrivingRanges;
            _tmpDrivingRanges = _cursor.getString(_cursorIndexOfDrivingRanges);
            final int _tmpAnalyticsTrackingType;
            _tmpAnalyticsTrackingType = _cursor.getInt(_cursorIndexOfAnalyticsTrackingType);
            final int _tmpScoringAvailability;
            _tmpScoringAvailability = _cursor.getInt(_cursorIndexOfScoringAvailability);
            final String _tmpExternalEmail;
            _tmpExternalEmail = _cursor.getString(_cursorIndexOfExternalEmail);
            final String _tmpHex;
            _tmpHex = _cursor.getString(_cursorIndexOfHex);
            final boolean _tmpOnlineStore;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOnlineStore);
            _tmpOnlineStore = _tmp_4 != 0;
            final String _tmpWebsiteUrl;
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            final boolean _tmpScoresEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfScoresEnabled);
            _tmpScoresEnabled = _tmp_5 != 0;
            final String _tmpLogoUrl;
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            final int _tmpChatLevel;
            _tmpChatLevel = _cursor.getInt(_cursorIndexOfChatLevel);
            final boolean _tmpFetchScoreFailOpen;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfFetchScoreFailOpen);
            _tmpFetchScoreFailOpen = _tmp_6 != 0;
            final int _tmpScoreCardId;
            _tmpScoreCardId = _cursor.getInt(_cursorIndexOfScoreCardId);
            final int _tmpHoleSeparator;
            _tmpHoleSeparator = _cursor.getInt(_cursorIndexOfHoleSeparator);
            final double _tmpTimezoneOffset;
            _tmpTimezoneOffset = _cursor.getDouble(_cursorIndexOfTimezoneOffset);
            final boolean _tmpScoringHasCores;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfScoringHasCores);
            _tmpScoringHasCores = _tmp_7 != 0;
            final String _tmpFeeds;
            _tmpFeeds = _cursor.getString(_cursorIndexOfFeeds);
            // The arguments follow the entity constructor's order, which matches the column order
            // above. The last three flags are read and converted inline with the same nonzero
            // rule.
            _result = new entities.FacilityEntity(_tmpId,_tmpFacilityId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpChatDays,_tmpHasAcademyLessons,_tmpHasBillingToggle,_tmpCauseCode,_tmpCourses,_tmpPhone,_tmpHoleCount,_tmpAdvertisement,_tmpProvidesPuttingTips,_tmpFacilityTimezone,_tmpPhoneSecondary,_tmpDrivingRanges,_tmpAnalyticsTrackingType,_tmpScoringAvailability,_tmpExternalEmail,_tmpHex,_tmpOnlineStore,_tmpWebsiteUrl,_tmpScoresEnabled,_tmpLogoUrl,_tmpChatLevel,_tmpFetchScoreFailOpen,_tmpScoreCardId,_tmpHoleSeparator,_tmpTimezoneOffset,_tmpScoringHasCores,_tmpFeeds,_cursor.getInt(_cursorIndexOfIsBrasaVioEnabled) != 0,_cursor.getInt(_cursorIndexOfIsYardsEnabled) != 0,_cursor.getInt(_cursorIndexOfIsPayFacility) != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally also runs when a column
          // lookup or a read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTimezone(final Continuation<? super String> continuation) {
    // Reads only the timezone column of the first row, under the same first-row rule as
    // getFacility.
    final String _sql = "select facilityTimezone from FacilityEntity limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Two cases give null: an empty table and a stored NULL timezone. A caller cannot tell
          // them apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Index 0 is correct because the query selects exactly one column.
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty, immutable list of the further classes this DAO reports needing.
   */
  @NonNull
  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }
}
