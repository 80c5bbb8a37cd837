/*
 * Implements Quick18Database on top of SQLite: createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates, drops and validates the 19 tables, and the DAO accessors build each DAO on
 * first call. CustomerEntity and FacilityEntity are written out column by column, while the other
 * 17 tables come from the TABLES descriptors through createSql and tableInfo, so their DDL and
 * their expected schema derive from the same strings. The same table names recur in
 * createInvalidationTracker and clearAllTables. Every DAO accessor locks on this instance. Schema
 * version 10 and the identity hash tie the file on disk to this table set.
 */
package com.evsara.golfapp.storage.commons.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evsara.golfapp.storage.brasavio.BrasaVioDao;
import com.evsara.golfapp.storage.brasavio.BrasaVioDaoImpl;
import com.evsara.golfapp.storage.brasavio.BrasaVioTransactionDao;
import com.evsara.golfapp.storage.brasavio.BrasaVioTransactionDaoImpl;
import com.evsara.golfapp.storage.brasavio.BrasaVioAccountDao;
import com.evsara.golfapp.storage.brasavio.BrasaVioAccountDaoImpl;
import com.evsara.golfapp.storage.facility.FacilityDao;
import com.evsara.golfapp.storage.facility.FacilityDaoImpl;
import com.evsara.shared.storage.customer.CustomerDao;
import com.evsara.shared.storage.customer.CustomerDaoImpl;
import com.evsara.shared.storage.customer.CustomerProfileDao;
import com.evsara.shared.storage.customer.CustomerProfileDaoImpl;
import com.evsara.shared.storage.buddy.BuddyDao;
import com.evsara.shared.storage.buddy.BuddyDaoImpl;
import com.evsara.shared.storage.buddy.BuddyGroupDao;
import com.evsara.shared.storage.buddy.BuddyGroupDaoImpl;
import com.evsara.shared.storage.buddy.BuddyInviteDao;
import com.evsara.shared.storage.buddy.BuddyInviteDaoImpl;
import com.evsara.shared.storage.notifications.NotificationDao;
import com.evsara.shared.storage.notifications.NotificationDaoImpl;
import com.evsara.shared.storage.scoring.HoleDao;
import com.evsara.shared.storage.scoring.HoleDaoImpl;
import com.evsara.shared.storage.scoring.RoundDao;
import com.evsara.shared.storage.scoring.RoundDaoImpl;
import com.evsara.shared.storage.scoring.RoundTypeDao;
import com.evsara.shared.storage.scoring.RoundTypeDaoImpl;
import com.evsara.shared.storage.scoring.TeeBoxDao;
import com.evsara.shared.storage.scoring.TeeBoxDaoImpl;
import com.evsara.shared.storage.yards.YardsOrderDao;
import com.evsara.shared.storage.yards.YardsOrderDaoImpl;
import com.evsara.shared.storage.yards.YardsHazardDao;
import com.evsara.shared.storage.yards.YardsHazardDaoImpl;
import com.evsara.shared.storage.yards.YardEventsStorage;
import com.evsara.shared.storage.yards.YardEventsStorageImpl;
import com.evsara.shared.storage.yards.YardsStoreStorage;
import com.evsara.shared.storage.yards.YardsStoreStorageImpl;
import com.evsara.shared.storage.payment.PaymentStorage;
import com.evsara.shared.storage.payment.PaymentStorageImpl;
import com.evsara.shared.storage.reservation.BookingDao;
import com.evsara.shared.storage.reservation.BookingDaoImpl;
import com.evsara.shared.storage.reservation.BookingDetailsDao;
import com.evsara.shared.storage.reservation.BookingDetailsDaoImpl;
import com.evsara.shared.storage.reservation.ReservationStorage;
import com.evsara.shared.storage.reservation.ReservationStorageImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of Quick18Database: Room.databaseBuilder finds it by this name. It
 * creates the tables of the database's entities, checks them on open and hands out the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Quick18Database_Impl extends Quick18Database {
  // Each DAO is built at most once and cached here; volatile makes the unlocked null check in its
  // accessor see a fully built instance that another thread published under the lock.
  private volatile CustomerDao _customerDao;

  private volatile FacilityDao _facilityDao;

  private volatile RoundDao _roundDao;

  private volatile HoleDao _holeDao;

  private volatile RoundTypeDao _roundTypeDao;

  private volatile TeeBoxDao _teeBoxDao;

  private volatile YardsOrderDao _yardsOrderDao;

  private volatile YardsHazardDao _yardsHazardDao;

  private volatile YardEventsStorage _yardEventsStorage;

  private volatile YardsStoreStorage _yardsStoreStorage;

  private volatile BuddyDao _buddyDao;

  private volatile BuddyGroupDao _buddyGroupDao;

  private volatile BuddyInviteDao _buddyInviteDao;

  private volatile CustomerProfileDao _customerProfileDao;

  private volatile PaymentStorage _paymentStorage;

  private volatile ReservationStorage _reservationStorage;

  private volatile BookingDao _bookingDao;

  private volatile BookingDetailsDao _bookingDetailsDao;

  private volatile NotificationDao _notificationDao;

  // The three BrasaVio DAOs are cached like the rest, although their implementations only hold the
  // database.
  private volatile BrasaVioDao _brasaVioDao;

  private volatile BrasaVioTransactionDao _brasaVioTransactionDao;

  private volatile BrasaVioAccountDao _brasaVioAccountDao;


  /**
   * The tables of the later entities: name, then each column as name:TYPE with :n for its place in
   * the primary key. Every column is NOT NULL.
   */
  private static final String[][] TABLES = {
    {"RoundEntity", "id:INTEGER:1", "remoteId:TEXT", "facilityId:INTEGER", "courseId:INTEGER", "courseName:TEXT",
        "teeBoxId:INTEGER", "teeBoxName:TEXT", "roundType:TEXT", "par:INTEGER", "targetScore:INTEGER",
        "targetPar:INTEGER", "currentHole:INTEGER", "datePlayed:TEXT", "status:INTEGER", "totalScore:INTEGER",
        "holeScoresJson:TEXT"},
    {"HoleEntity", "number:INTEGER:3", "courseId:INTEGER:1", "roundId:INTEGER:2", "par:INTEGER",
        "teeBoxLocationJson:TEXT", "pinLocationsJson:TEXT"},
    {"RoundTypeEntity", "id:INTEGER:1", "courseId:INTEGER:2", "name:TEXT"},
    {"TeeBoxEntity", "id:INTEGER:1", "courseId:INTEGER:2", "roundId:INTEGER:3", "name:TEXT", "holeNumber:INTEGER",
        "yards:INTEGER", "par:INTEGER", "rating:REAL", "slope:INTEGER"},
    {"YardOrderEntity", "orderNumber:INTEGER:1", "itemId:INTEGER", "creationTime:TEXT", "cancelledAt:TEXT",
        "status:INTEGER", "itemName:TEXT", "defaultPrice:INTEGER", "price:REAL", "note:TEXT", "optionsSummary:TEXT",
        "isCancellable:INTEGER", "facilityId:INTEGER", "facilityIconUrl:TEXT", "aggregatorId:INTEGER",
        "aggregatorIconUrl:TEXT", "feedId:INTEGER", "feedIconUrl:TEXT", "fulfillmentType:INTEGER", "itemType:INTEGER",
        "quantity:INTEGER"},
    {"YardHistoryEntity", "delta:REAL", "reason:TEXT", "date:TEXT", "cancellable:INTEGER", "facilityId:INTEGER",
        "facilityName:TEXT", "aggregatorId:INTEGER", "aggregatorName:TEXT", "feedId:INTEGER", "feedName:TEXT",
        "status:INTEGER", "id:INTEGER:1"},
    {"YardEventEntity", "eventId:INTEGER:1", "amount:REAL", "limitValue:INTEGER", "limitType:INTEGER", "eventName:TEXT",
        "message:TEXT", "typeCode:INTEGER", "limitExceeded:INTEGER"},
    {"YardShopItemEntity", "id:INTEGER:1", "name:TEXT", "description:TEXT", "yards:INTEGER", "illustrationName:TEXT",
        "cash:REAL", "itemType:INTEGER", "facilityId:INTEGER", "facilityName:TEXT", "isDisabled:INTEGER",
        "isSoldOut:INTEGER"},
    {"BuddyEntity", "id:INTEGER:1", "firstName:TEXT", "lastName:TEXT", "middleName:TEXT", "phone:TEXT", "email:TEXT",
        "photoUrl:TEXT", "guid:TEXT"},
    {"BuddyRequestEntity", "id:INTEGER:1", "firstName:TEXT", "lastName:TEXT", "middleName:TEXT", "phone:TEXT",
        "email:TEXT", "isSelected:INTEGER", "photoUrl:TEXT"},
    {"NotificationEntity", "id:INTEGER:1", "title:TEXT", "body:TEXT", "dateTime:INTEGER", "isRead:INTEGER",
        "eventType:INTEGER", "rescheduleId:INTEGER", "rescheduleFrom:TEXT", "rescheduleTo:TEXT", "eventMessage:TEXT",
        "cancelId:INTEGER", "alertUrl:TEXT", "alertId:INTEGER", "alertTitle:TEXT"},
    {"PayeeEntity", "id:INTEGER:1", "firstName:TEXT", "lastName:TEXT", "middleName:TEXT", "phone:TEXT", "email:TEXT",
        "status:INTEGER", "photoUrl:TEXT"},
    {"CustomerProfileEntity", "id:INTEGER:1", "firstName:TEXT", "lastName:TEXT", "middleName:TEXT", "phone:TEXT",
        "email:TEXT", "status:INTEGER", "photoUrl:TEXT", "rounds:REAL", "handicap:INTEGER", "guid:TEXT"},
    {"PaymentSource", "paymentId:INTEGER:1", "cardId:INTEGER", "name:TEXT", "type:TEXT", "card:TEXT",
        "expiryMonth:INTEGER", "expiryYear:INTEGER", "cardType:INTEGER", "accountNumber:TEXT"},
    {"ReservationEntity", "reservationId:INTEGER:1", "midaZoDescription:TEXT", "courseName:TEXT", "midaZoDateTime:TEXT",
        "midaZoEpoch:INTEGER", "amenitiesJson:TEXT", "numberOfPlayers:INTEGER", "totalAmount:REAL", "greensFeeAmount:REAL",
        "greensFeeAmountPerPlayer:REAL", "amountDueOnline:REAL", "amountDueAtCourse:REAL", "promoCodesJson:TEXT",
        "rewardProgramsJson:TEXT", "creditCardRequired:INTEGER", "midaZoPolicyRequiresConfirmation:INTEGER",
        "appliedPromoCodesJson:TEXT", "adjustmentsByDisplayGroup:TEXT", "adjustmentsByPromoCode:TEXT",
        "addOnAdjustments:TEXT", "productsJson:TEXT", "paymentSourceJson:TEXT"},
    {"BookingEntity", "id:INTEGER:1", "dateTime:TEXT", "numberOfPlayers:INTEGER", "totalAmount:REAL",
        "facilityId:INTEGER", "facilityName:TEXT", "courseId:INTEGER", "courseName:TEXT"},
    {"BookingDetailsEntity", "id:INTEGER:1", "courseName:TEXT", "description:TEXT", "dateTime:TEXT", "amenities:TEXT",
        "addOns:TEXT", "numberOfPlayers:INTEGER", "totalAmount:REAL", "greensFeeAmount:REAL",
        "effectiveGreensFeeAmount:REAL", "amountDueOnline:REAL", "amountDueAtCourse:REAL",
        "adjustmentsByDisplayGroup:TEXT", "adjustmentsByPromoCode:TEXT", "addOnAdjustmentsWithBreakout:TEXT",
        "merchantAdjustments:TEXT", "creditCardMerchantAdjustments:TEXT", "brasaVioMerchantAdjustments:TEXT",
        "rewards:TEXT", "startTimes:TEXT"},
  };

  /** CREATE TABLE of one of TABLES, as Room writes it. */
  private static String createSql(String[] table) {
    // Example: the RoundTypeEntity descriptor yields CREATE TABLE IF NOT EXISTS `RoundTypeEntity`
    // (`id` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`,
    // `courseId`)). IF NOT EXISTS lets createAllTables run over a file that already holds the
    // table.
    final StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + table[0] + "` (");
    // Indexed by key position, so slot 0 stays unused; a descriptor with n columns has length n +
    // 1, which leaves room for key positions 1..n.
    final String[] keys = new String[table.length];
    int keyCount = 0;
    for (int i = 1; i < table.length; i++) {
      // Splitting on ':' gives [name, type] or [name, type, position], so names and types must not
      // contain a colon.
      final String[] column = table[i].split(":");
      // The separator goes before every column but the first (i == 1), so the column list has no
      // leading comma.
      sql.append(i > 1 ? ", " : "").append('`').append(column[0]).append("` ").append(column[1]).append(" NOT NULL");
      // Only a third part marks a key column. Its number sets the order inside PRIMARY KEY, not
      // the column's place in the descriptor.
      if (column.length > 2) {
        // Key positions must run 1..keyCount without gaps or repeats. The loop below reads exactly
        // slots 1..keyCount, so a gap would leave one of them unset and a repeat would overwrite
        // one.
        keys[Integer.parseInt(column[2])] = column[0];
        keyCount++;
      }
    }
    // Every descriptor in TABLES has at least one key column, so this clause is never empty.
    sql.append(", PRIMARY KEY(");
    // Example: HoleEntity gives number 3, courseId 1 and roundId 2, so the key reads PRIMARY
    // KEY(`courseId`, `roundId`, `number`), though number is listed first. YardHistoryEntity lists
    // id last yet gets PRIMARY KEY(`id`).
    for (int k = 1; k <= keyCount; k++) sql.append(k > 1 ? ", " : "").append('`').append(keys[k]).append('`');
    // The two closing parens end the key list and then the column list.
    return sql.append("))").toString();
  }

  /** The TableInfo Room expects for one of TABLES. */
  private static TableInfo tableInfo(String[] table) {
    // One map entry per column; table.length - 1 leaves out the name slot.
    final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(table.length - 1);
    for (int i = 1; i < table.length; i++) {
      final String[] column = table[i].split(":");
      // Key positions follow createSql: 0 for a column with no third part, otherwise the
      // descriptor's number, so the expected shape matches the DDL built from the same string.
      final int key = column.length > 2 ? Integer.parseInt(column[2]) : 0;
      // true is notNull, matching the NOT NULL that createSql writes for every column; no default
      // value is expected.
      columns.put(column[0], new TableInfo.Column(column[0], column[1], true, key, null, TableInfo.CREATED_FROM_ENTITY));
    }
    // No foreign keys or indices are expected, matching createSql, which writes neither.
    return new TableInfo(table[0], columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  // The returned helper owns the database file. On each open its callback decides between create,
  // upgrade and validation, using the delegate built below with version 10, the same version
  // Quick18Database declares.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The identity hash is stored in room_master_table; a database written with other tables
    // fails the check on open (and, with destructive fallback, is rebuilt).
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This column list is written out separately from the CustomerEntity map in
        // onValidateSchema, so the two must change together; guid, a TEXT column, is the only key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerEntity` (`guid` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `phone` TEXT NOT NULL, `profilePictureUrl` TEXT NOT NULL, `isAdmin` INTEGER NOT NULL, `isValidated` INTEGER NOT NULL, `username` TEXT NOT NULL, `paymentSource` TEXT NOT NULL, `yards` INTEGER NOT NULL, `creditCardProcessorType` INTEGER NOT NULL, `creditCardProcessorMetadata` TEXT NOT NULL, `tokenBankId` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
        // FacilityEntity is keyed on id, and its 36 columns are mirrored one for one in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FacilityEntity` (`id` INTEGER NOT NULL, `facilityId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `chatDays` INTEGER NOT NULL, `hasAcademyLessons` INTEGER NOT NULL, `hasBillingToggle` INTEGER NOT NULL, `causeCode` INTEGER NOT NULL, `courses` TEXT NOT NULL, `phone` TEXT NOT NULL, `holeCount` TEXT NOT NULL, `advertisement` TEXT NOT NULL, `providesPuttingTips` INTEGER NOT NULL, `facilityTimezone` TEXT NOT NULL, `phoneSecondary` TEXT NOT NULL, `drivingRanges` TEXT NOT NULL, `analyticsTrackingType` INTEGER NOT NULL, `scoringAvailability` INTEGER NOT NULL, `externalEmail` TEXT NOT NULL, `hex` TEXT NOT NULL, `onlineStore` INTEGER NOT NULL, `websiteUrl` TEXT NOT NULL, `scoresEnabled` INTEGER NOT NULL, `logoUrl` TEXT NOT NULL, `chatLevel` INTEGER NOT NULL, `fetchScoreFailOpen` INTEGER NOT NULL, `scoreCardId` INTEGER NOT NULL, `holeSeparator` INTEGER NOT NULL, `timezoneOffset` REAL NOT NULL, `scoringHasCores` INTEGER NOT NULL, `feeds` TEXT NOT NULL, `isBrasaVioEnabled` INTEGER NOT NULL, `isYardsEnabled` INTEGER NOT NULL, `isPayFacility` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The 17 descriptor tables follow, built by createSql in TABLES order.
        for (String[] table : TABLES) {
          db.execSQL(createSql(table));
        }
        // room_master_table holds the identity hash that RoomOpenHelper compares on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper below; if it
        // differed, opens after creation would fail the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a04d6f8b2c3e5a7b9d1f3c5e7a9b2d14')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the same 19 tables that createAllTables makes; IF EXISTS lets this run on a file
        // that holds only some of them.
        db.execSQL("DROP TABLE IF EXISTS `CustomerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FacilityEntity`");
        for (String[] table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
        // Callbacks hear of the destructive migration only after every table is gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        // The callback list can be null, and the check then skips the loop.
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set, and the invalidation tracker set up on it, before user callbacks run,
        // so a callback that goes through this database finds both in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 15 matches the 15 CustomerEntity columns; each entry gives name, type, notNull,
        // key position and no default.
        final HashMap<String, TableInfo.Column> _columnsCustomerEntity = new HashMap<String, TableInfo.Column>(15);
        // guid alone has key position 1 and every other column has 0, matching PRIMARY KEY(`guid`)
        // in createAllTables.
        _columnsCustomerEntity.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("isValidated", new TableInfo.Column("isValidated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("paymentSource", new TableInfo.Column("paymentSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("yards", new TableInfo.Column("yards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("creditCardProcessorType", new TableInfo.Column("creditCardProcessorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("creditCardProcessorMetadata", new TableInfo.Column("creditCardProcessorMetadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("tokenBankId", new TableInfo.Column("tokenBankId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerEntity = new TableInfo("CustomerEntity", _columnsCustomerEntity, _foreignKeysCustomerEntity, _indicesCustomerEntity);
        // TableInfo.read takes the table's shape from the file as it is now.
        final TableInfo _existingCustomerEntity = TableInfo.read(db, "CustomerEntity");
        // A column whose name, type, nullability or key status differs fails the table here.
        if (!_infoCustomerEntity.equals(_existingCustomerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerEntity(entities.CustomerEntity).\n"
                  + " Expected:\n" + _infoCustomerEntity + "\n"
                  + " Found:\n" + _existingCustomerEntity);
        }
        // The same check for FacilityEntity's 36 columns, keyed on id.
        final HashMap<String, TableInfo.Column> _columnsFacilityEntity = new HashMap<String, TableInfo.Column>(36);
        _columnsFacilityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("facilityId", new TableInfo.Column("facilityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("chatDays", new TableInfo.Column("chatDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("hasAcademyLessons", new TableInfo.Column("hasAcademyLessons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("hasBillingToggle", new TableInfo.Column("hasBillingToggle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("causeCode", new TableInfo.Column("causeCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("courses", new TableInfo.Column("courses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("holeCount", new TableInfo.Column("holeCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("advertisement", new TableInfo.Column("advertisement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("providesPuttingTips", new TableInfo.Column("providesPuttingTips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("facilityTimezone", new TableInfo.Column("facilityTimezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("phoneSecondary", new TableInfo.Column("phoneSecondary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("drivingRanges", new TableInfo.Column("drivingRanges", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("analyticsTrackingType", new TableInfo.Column("analyticsTrackingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("scoringAvailability", new TableInfo.Column("scoringAvailability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("externalEmail", new TableInfo.Column("externalEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("hex", new TableInfo.Column("hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("onlineStore", new TableInfo.Column("onlineStore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("scoresEnabled", new TableInfo.Column("scoresEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("chatLevel", new TableInfo.Column("chatLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("fetchScoreFailOpen", new TableInfo.Column("fetchScoreFailOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("scoreCardId", new TableInfo.Column("scoreCardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("holeSeparator", new TableInfo.Column("holeSeparator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("scoringHasCores", new TableInfo.Column("scoringHasCores", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("feeds", new TableInfo.Column("feeds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("isBrasaVioEnabled", new TableInfo.Column("isBrasaVioEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("isYardsEnabled", new TableInfo.Column("isYardsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityEntity.put("isPayFacility", new TableInfo.Column("isPayFacility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacilityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacilityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacilityEntity = new TableInfo("FacilityEntity", _columnsFacilityEntity, _foreignKeysFacilityEntity, _indicesFacilityEntity);
        final TableInfo _existingFacilityEntity = TableInfo.read(db, "FacilityEntity");
        if (!_infoFacilityEntity.equals(_existingFacilityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FacilityEntity(entities.FacilityEntity).\n"
                  + " Expected:\n" + _infoFacilityEntity + "\n"
                  + " Found:\n" + _existingFacilityEntity);
        }
        // The expected TableInfo comes from the same strings createSql used, so editing a column
        // in TABLES changes the DDL and this check together.
        for (String[] table : TABLES) {
          final TableInfo _info = tableInfo(table);
          final TableInfo _existing = TableInfo.read(db, table[0]);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table[0] + "(entity." + table[0] + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        // Reached only when all 19 tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a04d6f8b2c3e5a7b9d1f3c5e7a9b2d14", "cf9841972dddbaff5899a2b92f8837e5");
    // The SQLite helper takes the context and file name from the builder's configuration, plus the
    // callback above; the factory in config picks the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow or view tables exist, hence both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All 19 observed table names are written out here rather than taken from TABLES, so a table
    // added there must be named here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CustomerEntity","FacilityEntity","RoundEntity","HoleEntity","RoundTypeEntity","TeeBoxEntity","YardOrderEntity","YardHistoryEntity","YardEventEntity","YardShopItemEntity","BuddyEntity","BuddyRequestEntity","PayeeEntity","CustomerProfileEntity","PaymentSource","ReservationEntity","BookingEntity","BookingDetailsEntity","NotificationEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, which is why callers switch dispatchers first.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Either every DELETE commits or, if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls all of them back.
      super.beginTransaction();
      // The order of deletes is free, since none of these tables declares a foreign key.
      _db.execSQL("DELETE FROM `CustomerEntity`");
      _db.execSQL("DELETE FROM `FacilityEntity`");
      for (String[] table : TABLES) {
        _db.execSQL("DELETE FROM `" + table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed DELETE, so no transaction is left open here.
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file before VACUUM; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CustomerDao.class, CustomerDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(FacilityDao.class, FacilityDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(RoundDao.class, RoundDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(HoleDao.class, HoleDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(RoundTypeDao.class, RoundTypeDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(TeeBoxDao.class, TeeBoxDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(YardsOrderDao.class, YardsOrderDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(YardsHazardDao.class, YardsHazardDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(YardEventsStorage.class, YardEventsStorageImpl.getRequiredClasses());
    _typeConvertersMap.put(YardsStoreStorage.class, YardsStoreStorageImpl.getRequiredClasses());
    _typeConvertersMap.put(BuddyDao.class, BuddyDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(BuddyGroupDao.class, BuddyGroupDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(BuddyInviteDao.class, BuddyInviteDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(CustomerProfileDao.class, CustomerProfileDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(PaymentStorage.class, PaymentStorageImpl.getRequiredClasses());
    _typeConvertersMap.put(ReservationStorage.class, ReservationStorageImpl.getRequiredClasses());
    _typeConvertersMap.put(BookingDao.class, BookingDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(BookingDetailsDao.class, BookingDetailsDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(BrasaVioDao.class, BrasaVioDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(BrasaVioTransactionDao.class, BrasaVioTransactionDaoImpl.getRequiredClasses());
    _typeConvertersMap.put(BrasaVioAccountDao.class, BrasaVioAccountDaoImpl.getRequiredClasses());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      // The lock is this database object, shared by all 22 accessors, so first calls to different
      // DAOs wait on each other briefly.
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still make only one
        // CustomerDaoImpl.
        if(_customerDao == null) {
          _customerDao = new CustomerDaoImpl(this);
        }
        // Returned inside the block, so the caller gets the instance that was set or found under
        // this lock.
        return _customerDao;
      }
    }
  }

  @Override
  @NonNull
  public FacilityDao facilityDao() {
    if (_facilityDao != null) {
      return _facilityDao;
    } else {
      synchronized(this) {
        if(_facilityDao == null) {
          _facilityDao = new FacilityDaoImpl(this);
        }
        return _facilityDao;
      }
    }
  }

  @Override
  @NonNull
  public RoundDao roundDao() {
    if (_roundDao != null) {
      return _roundDao;
    } else {
      synchronized(this) {
        if(_roundDao == null) {
          _roundDao = new RoundDaoImpl(this);
        }
        return _roundDao;
      }
    }
  }

  @Override
  @NonNull
  public HoleDao holeDao() {
    if (_holeDao != null) {
      return _holeDao;
    } else {
      synchronized(this) {
        if(_holeDao == null) {
          _holeDao = new HoleDaoImpl(this);
        }
        return _holeDao;
      }
    }
  }

  @Override
  @NonNull
  public RoundTypeDao roundTypeDao() {
    if (_roundTypeDao != null) {
      return _roundTypeDao;
    } else {
      synchronized(this) {
        if(_roundTypeDao == null) {
          _roundTypeDao = new RoundTypeDaoImpl(this);
        }
        return _roundTypeDao;
      }
    }
  }

  @Override
  @NonNull
  public TeeBoxDao teeBoxDao() {
    if (_teeBoxDao != null) {
      return _teeBoxDao;
    } else {
      synchronized(this) {
        if(_teeBoxDao == null) {
          _teeBoxDao = new TeeBoxDaoImpl(this);
        }
        return _teeBoxDao;
      }
    }
  }
  @Override
  @NonNull
  public YardsOrderDao yardsOrderDao() {
    if (_yardsOrderDao != null) {
      return _yardsOrderDao;
    } else {
      synchronized(this) {
        if(_yardsOrderDao == null) {
          _yardsOrderDao = new YardsOrderDaoImpl(this);
        }
        return _yardsOrderDao;
      }
    }
  }

  @Override
  @NonNull
  public YardsHazardDao yardsHazardDao() {
    if (_yardsHazardDao != null) {
      return _yardsHazardDao;
    } else {
      synchronized(this) {
        if(_yardsHazardDao == null) {
          _yardsHazardDao = new YardsHazardDaoImpl(this);
        }
        return _yardsHazardDao;
      }
    }
  }

  @Override
  @NonNull
  public YardEventsStorage yardEventsStorage() {
    if (_yardEventsStorage != null) {
      return _yardEventsStorage;
    } else {
      synchronized(this) {
        if(_yardEventsStorage == null) {
          _yardEventsStorage = new YardEventsStorageImpl(this);
        }
        return _yardEventsStorage;
      }
    }
  }

  @Override
  @NonNull
  public YardsStoreStorage yardsStoreStorage() {
    if (_yardsStoreStorage != null) {
      return _yardsStoreStorage;
    } else {
      synchronized(this) {
        if(_yardsStoreStorage == null) {
          _yardsStoreStorage = new YardsStoreStorageImpl(this);
        }
        return _yardsStoreStorage;
      }
    }
  }

  @Override
  @NonNull
  public BuddyDao buddyDao() {
    if (_buddyDao != null) {
      return _buddyDao;
    } else {
      synchronized(this) {
        if(_buddyDao == null) {
          _buddyDao = new BuddyDaoImpl(this);
        }
        return _buddyDao;
      }
    }
  }

  @Override
  @NonNull
  public BuddyGroupDao buddyGroupDao() {
    if (_buddyGroupDao != null) {
      return _buddyGroupDao;
    } else {
      synchronized(this) {
        if(_buddyGroupDao == null) {
          _buddyGroupDao = new BuddyGroupDaoImpl(this);
        }
        return _buddyGroupDao;
      }
    }
  }

  @Override
  @NonNull
  public BuddyInviteDao buddyInviteDao() {
    if (_buddyInviteDao != null) {
      return _buddyInviteDao;
    } else {
      synchronized(this) {
        if(_buddyInviteDao == null) {
          _buddyInviteDao = new BuddyInviteDaoImpl(this);
        }
        return _buddyInviteDao;
      }
    }
  }

  @Override
  @NonNull
  public CustomerProfileDao customerProfileDao() {
    if (_customerProfileDao != null) {
      return _customerProfileDao;
    } else {
      synchronized(this) {
        if(_customerProfileDao == null) {
          _customerProfileDao = new CustomerProfileDaoImpl(this);
        }
        return _customerProfileDao;
      }
    }
  }

  @Override
  @NonNull
  public PaymentStorage paymentStorage() {
    if (_paymentStorage != null) {
      return _paymentStorage;
    } else {
      synchronized(this) {
        if(_paymentStorage == null) {
          _paymentStorage = new PaymentStorageImpl(this);
        }
        return _paymentStorage;
      }
    }
  }

  @Override
  @NonNull
  public ReservationStorage reservationStorage() {
    if (_reservationStorage != null) {
      return _reservationStorage;
    } else {
      synchronized(this) {
        if(_reservationStorage == null) {
          _reservationStorage = new ReservationStorageImpl(this);
        }
        return _reservationStorage;
      }
    }
  }

  @Override
  @NonNull
  public BookingDao bookingDao() {
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      synchronized(this) {
        if(_bookingDao == null) {
          _bookingDao = new BookingDaoImpl(this);
        }
        return _bookingDao;
      }
    }
  }

  @Override
  @NonNull
  public BookingDetailsDao bookingDetailsDao() {
    if (_bookingDetailsDao != null) {
      return _bookingDetailsDao;
    } else {
      synchronized(this) {
        if(_bookingDetailsDao == null) {
          _bookingDetailsDao = new BookingDetailsDaoImpl(this);
        }
        return _bookingDetailsDao;
      }
    }
  }

  @Override
  @NonNull
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  @NonNull
  public BrasaVioDao brasaVioDao() {
    if (_brasaVioDao != null) {
      return _brasaVioDao;
    } else {
      synchronized(this) {
        if(_brasaVioDao == null) {
          _brasaVioDao = new BrasaVioDaoImpl(this);
        }
        return _brasaVioDao;
      }
    }
  }

  @Override
  @NonNull
  public BrasaVioTransactionDao brasaVioTransactionDao() {
    if (_brasaVioTransactionDao != null) {
      return _brasaVioTransactionDao;
    } else {
      synchronized(this) {
        if(_brasaVioTransactionDao == null) {
          _brasaVioTransactionDao = new BrasaVioTransactionDaoImpl(this);
        }
        return _brasaVioTransactionDao;
      }
    }
  }

  @Override
  @NonNull
  public BrasaVioAccountDao brasaVioAccountDao() {
    if (_brasaVioAccountDao != null) {
      return _brasaVioAccountDao;
    } else {
      synchronized(this) {
        if(_brasaVioAccountDao == null) {
          _brasaVioAccountDao = new BrasaVioAccountDaoImpl(this);
        }
        return _brasaVioAccountDao;
      }
    }
  }
}
