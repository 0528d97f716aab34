/*
 * Maps ChannelDB objects to and from rows of a SQLite table named ChannelDB through DBFlow's
 * ModelAdapter contract. The static Property fields name each column for query building, and the
 * SQL strings define the create, insert, update and delete statements. The bind methods fill those
 * statements' placeholders from a model, and loadFromCursor copies a result row back into a model.
 * The column order in ALL_COLUMN_PROPERTIES, the SQL strings and every bind method must stay
 * identical, because placeholders are matched by position and not by name. Rows are identified
 * only by the text column primaryKey.
 */
package com.galnenia.factory.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Stateless apart from what ModelAdapter holds, so one instance serves every ChannelDB read and
 * write; all per-row data arrives through the model and statement arguments.
 */
public final class ChannelDB_Table extends ModelAdapter<ChannelDB> {

  /**
   * Primary Key
   */
  public static final Property<String> primaryKey = new Property<>(ChannelDB.class, "primaryKey");

  /**
   * Each Property below pairs ChannelDB with one column name; getProperty returns these same
   * instances, and callers use them to build typed conditions such as equality on a column.
   */
  public static final Property<Integer> id = new Property<>(ChannelDB.class, "id");

  public static final Property<String> memo_alias = new Property<>(ChannelDB.class, "memo_alias");

  public static final Property<String> memo_phone = new Property<>(ChannelDB.class, "memo_phone");

  public static final Property<Integer> msg_count = new Property<>(ChannelDB.class, "msg_count");

  public static final Property<Integer> unread_msg_count = new Property<>(ChannelDB.class, "unread_msg_count");

  /**
   * Boolean properties are stored as INTEGER columns holding 1 or 0, written by the bind methods
   * and read back in loadFromCursor.
   */
  public static final Property<Boolean> muted = new Property<>(ChannelDB.class, "muted");

  public static final Property<Boolean> blacklisted = new Property<>(ChannelDB.class, "blacklisted");

  public static final Property<String> name = new Property<>(ChannelDB.class, "name");

  public static final Property<String> avatar = new Property<>(ChannelDB.class, "avatar");

  public static final Property<String> type = new Property<>(ChannelDB.class, "type");

  public static final Property<Integer> owner_id = new Property<>(ChannelDB.class, "owner_id");

  public static final Property<String> last_msg = new Property<>(ChannelDB.class, "last_msg");

  public static final Property<String> last_msg_at = new Property<>(ChannelDB.class, "last_msg_at");

  public static final Property<String> announcement = new Property<>(ChannelDB.class, "announcement");

  public static final Property<Integer> user_id = new Property<>(ChannelDB.class, "user_id");

  public static final Property<String> uid = new Property<>(ChannelDB.class, "uid");

  public static final Property<String> phone = new Property<>(ChannelDB.class, "phone");

  public static final Property<String> nickname = new Property<>(ChannelDB.class, "nickname");

  public static final Property<String> status = new Property<>(ChannelDB.class, "status");

  public static final Property<String> gender = new Property<>(ChannelDB.class, "gender");

  /**
   * The only Long column; it is bound with bindLong and read with getLongOrDefault, so values
   * beyond the int range survive a round trip.
   */
  public static final Property<Long> insertMillis = new Property<>(ChannelDB.class, "insertMillis");

  public static final Property<Integer> member_count = new Property<>(ChannelDB.class, "member_count");

  public static final Property<Boolean> isPushNew = new Property<>(ChannelDB.class, "isPushNew");

  public static final Property<String> remark_nickname = new Property<>(ChannelDB.class, "remark_nickname");

  /**
   * The column name is an SQL keyword, which is why every statement in this class quotes column
   * names with backticks.
   */
  public static final Property<Boolean> delete = new Property<>(ChannelDB.class, "delete");

  public static final Property<String> sendingCid = new Property<>(ChannelDB.class, "sendingCid");

  public static final Property<String> updated_at = new Property<>(ChannelDB.class, "updated_at");

  public static final Property<Integer> db_owner = new Property<>(ChannelDB.class, "db_owner");

  /**
   * Holds 29 properties in the exact order used by the insert and update SQL and by the bind
   * methods; reordering here without reordering those breaks the column-to-value pairing.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{primaryKey, id, memo_alias, memo_phone, msg_count, unread_msg_count, muted, blacklisted, name, avatar, type, owner_id, last_msg, last_msg_at, announcement, user_id, uid, phone, nickname, status, gender, insertMillis, member_count, isPushNew, remark_nickname, delete, sendingCid, updated_at, db_owner};

  /**
   * Passes the database definition to ModelAdapter, which ties this adapter to that database for
   * its statement handling.
   */
  public ChannelDB_Table(DatabaseDefinition databaseWrapper) {
    super(databaseWrapper);
  }

  @Override
  public final Class<ChannelDB> getModelClass() {
    return ChannelDB.class;
  }

  @Override
  public final String getTableName() {
    // Returned already backtick-quoted so it can be placed straight into SQL text.
    return "`ChannelDB`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wraps a bare name in backticks when it is not already quoted, so both name and `name` reach
    // the same case below; the switch is case-sensitive, so Name would not match.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`primaryKey`": {
        return primaryKey;
      }
      case "`id`": {
        return id;
      }
      case "`memo_alias`": {
        return memo_alias;
      }
      case "`memo_phone`": {
        return memo_phone;
      }
      case "`msg_count`": {
        return msg_count;
      }
      case "`unread_msg_count`": {
        return unread_msg_count;
      }
      case "`muted`": {
        return muted;
      }
      case "`blacklisted`": {
        return blacklisted;
      }
      case "`name`": {
        return name;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`type`": {
        return type;
      }
      case "`owner_id`": {
        return owner_id;
      }
      case "`last_msg`": {
        return last_msg;
      }
      case "`last_msg_at`": {
        return last_msg_at;
      }
      case "`announcement`": {
        return announcement;
      }
      case "`user_id`": {
        return user_id;
      }
      case "`uid`": {
        return uid;
      }
      case "`phone`": {
        return phone;
      }
      case "`nickname`": {
        return nickname;
      }
      case "`status`": {
        return status;
      }
      case "`gender`": {
        return gender;
      }
      case "`insertMillis`": {
        return insertMillis;
      }
      case "`member_count`": {
        return member_count;
      }
      case "`isPushNew`": {
        return isPushNew;
      }
      case "`remark_nickname`": {
        return remark_nickname;
      }
      case "`delete`": {
        return delete;
      }
      case "`sendingCid`": {
        return sendingCid;
      }
      case "`updated_at`": {
        return updated_at;
      }
      case "`db_owner`": {
        return db_owner;
      }
      // Any column not in this table, including a misspelled one, ends here with an
      // IllegalArgumentException rather than a null return.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ChannelDB model, int start) {
    // SQLite bind indices start at 1, so the caller's offset is shifted by one; with start 0,
    // primaryKey binds at index 1 and db_owner at 29, matching the 29 placeholders of
    // getCompiledStatementQuery.
    start = 1 + start;
    // bindStringOrNull binds SQL NULL when the getter returns null, so missing text fields are
    // stored as NULL rather than as a string.
    statement.bindStringOrNull(start, model.getPrimaryKey());
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getMemo_alias());
    statement.bindStringOrNull(3 + start, model.getMemo_phone());
    statement.bindLong(4 + start, model.getMsg_count());
    statement.bindLong(5 + start, model.getUnread_msg_count());
    // Booleans become 1L or 0L because the table declares these columns INTEGER.
    statement.bindLong(6 + start, model.isMuted() ? 1L : 0L);
    statement.bindLong(7 + start, model.isBlacklisted() ? 1L : 0L);
    statement.bindStringOrNull(8 + start, model.getName());
    statement.bindStringOrNull(9 + start, model.getAvatar());
    statement.bindStringOrNull(10 + start, model.getType());
    statement.bindLong(11 + start, model.getOwner_id());
    statement.bindStringOrNull(12 + start, model.getLast_msg());
    statement.bindStringOrNull(13 + start, model.getLast_msg_at());
    statement.bindStringOrNull(14 + start, model.getAnnouncement());
    statement.bindLong(15 + start, model.getUser_id());
    statement.bindStringOrNull(16 + start, model.getUid());
    statement.bindStringOrNull(17 + start, model.getPhone());
    statement.bindStringOrNull(18 + start, model.getNickname());
    statement.bindStringOrNull(19 + start, model.getStatus());
    statement.bindStringOrNull(20 + start, model.getGender());
    statement.bindLong(21 + start, model.getInsertMillis());
    statement.bindLong(22 + start, model.getMember_count());
    statement.bindLong(23 + start, model.isPushNew() ? 1L : 0L);
    statement.bindStringOrNull(24 + start, model.getRemark_nickname());
    statement.bindLong(25 + start, model.isDelete() ? 1L : 0L);
    statement.bindStringOrNull(26 + start, model.getSendingCid());
    statement.bindStringOrNull(27 + start, model.getUpdated_at());
    statement.bindLong(28 + start, model.getDb_owner());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ChannelDB model) {
    // Indices 1 to 29 fill the SET list of getUpdateStatementQuery in the same column order as the
    // insert binding, but with no offset because an update statement has only these placeholders.
    statement.bindStringOrNull(1, model.getPrimaryKey());
    statement.bindLong(2, model.getId());
    statement.bindStringOrNull(3, model.getMemo_alias());
    statement.bindStringOrNull(4, model.getMemo_phone());
    statement.bindLong(5, model.getMsg_count());
    statement.bindLong(6, model.getUnread_msg_count());
    statement.bindLong(7, model.isMuted() ? 1L : 0L);
    statement.bindLong(8, model.isBlacklisted() ? 1L : 0L);
    statement.bindStringOrNull(9, model.getName());
    statement.bindStringOrNull(10, model.getAvatar());
    statement.bindStringOrNull(11, model.getType());
    statement.bindLong(12, model.getOwner_id());
    statement.bindStringOrNull(13, model.getLast_msg());
    statement.bindStringOrNull(14, model.getLast_msg_at());
    statement.bindStringOrNull(15, model.getAnnouncement());
    statement.bindLong(16, model.getUser_id());
    statement.bindStringOrNull(17, model.getUid());
    statement.bindStringOrNull(18, model.getPhone());
    statement.bindStringOrNull(19, model.getNickname());
    statement.bindStringOrNull(20, model.getStatus());
    statement.bindStringOrNull(21, model.getGender());
    statement.bindLong(22, model.getInsertMillis());
    statement.bindLong(23, model.getMember_count());
    statement.bindLong(24, model.isPushNew() ? 1L : 0L);
    statement.bindStringOrNull(25, model.getRemark_nickname());
    statement.bindLong(26, model.isDelete() ? 1L : 0L);
    statement.bindStringOrNull(27, model.getSendingCid());
    statement.bindStringOrNull(28, model.getUpdated_at());
    statement.bindLong(29, model.getDb_owner());
    // Placeholder 30 is the WHERE clause; it takes the model's current primaryKey, the same value
    // bound at index 1, so the update targets the row already stored under that key.
    statement.bindStringOrNull(30, model.getPrimaryKey());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ChannelDB model) {
    // The delete statement has a single placeholder, the primary key, so no other field affects
    // which row is removed.
    statement.bindStringOrNull(1, model.getPrimaryKey());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ChannelDB model) {
    // Keys are backtick-quoted column names, matching the quoting used in the SQL strings; null
    // text values are put as null so the column is written as NULL.
    values.put("`primaryKey`", model.getPrimaryKey() != null ? model.getPrimaryKey() : null);
    values.put("`id`", model.getId());
    values.put("`memo_alias`", model.getMemo_alias() != null ? model.getMemo_alias() : null);
    values.put("`memo_phone`", model.getMemo_phone() != null ? model.getMemo_phone() : null);
    values.put("`msg_count`", model.getMsg_count());
    values.put("`unread_msg_count`", model.getUnread_msg_count());
    // ContentValues gets int 1 or 0 here, mirroring the 1L or 0L used in bindToInsertStatement.
    values.put("`muted`", model.isMuted() ? 1 : 0);
    values.put("`blacklisted`", model.isBlacklisted() ? 1 : 0);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`avatar`", model.getAvatar() != null ? model.getAvatar() : null);
    values.put("`type`", model.getType() != null ? model.getType() : null);
    values.put("`owner_id`", model.getOwner_id());
    values.put("`last_msg`", model.getLast_msg() != null ? model.getLast_msg() : null);
    values.put("`last_msg_at`", model.getLast_msg_at() != null ? model.getLast_msg_at() : null);
    values.put("`announcement`", model.getAnnouncement() != null ? model.getAnnouncement() : null);
    values.put("`user_id`", model.getUser_id());
    values.put("`uid`", model.getUid() != null ? model.getUid() : null);
    values.put("`phone`", model.getPhone() != null ? model.getPhone() : null);
    values.put("`nickname`", model.getNickname() != null ? model.getNickname() : null);
    values.put("`status`", model.getStatus() != null ? model.getStatus() : null);
    values.put("`gender`", model.getGender() != null ? model.getGender() : null);
    values.put("`insertMillis`", model.getInsertMillis());
    values.put("`member_count`", model.getMember_count());
    values.put("`isPushNew`", model.isPushNew() ? 1 : 0);
    values.put("`remark_nickname`", model.getRemark_nickname() != null ? model.getRemark_nickname() : null);
    values.put("`delete`", model.isDelete() ? 1 : 0);
    values.put("`sendingCid`", model.getSendingCid() != null ? model.getSendingCid() : null);
    values.put("`updated_at`", model.getUpdated_at() != null ? model.getUpdated_at() : null);
    values.put("`db_owner`", model.getDb_owner());
  }

  @Override
  public final boolean exists(ChannelDB model, DatabaseWrapper wrapper) {
    // Builds a count query over ChannelDB filtered by the primary-key condition and asks it,
    // through the given wrapper, whether it has data for this model's key.
    return SQLite.selectCountOf().from(ChannelDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final  OperatorGroup getPrimaryConditionClause(ChannelDB model) {
    // The condition holds only the primaryKey equality, since that is the table's sole key column;
    // exists relies on this clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(primaryKey.eq(model.getPrimaryKey()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ChannelDB model) {
    // getStringOrDefault and getIntOrDefault look columns up by name and fall back to the type's
    // default when the column is absent or NULL, so a cursor from a partial projection still loads
    // without throwing.
    model.setPrimaryKey(cursor.getStringOrDefault("primaryKey"));
    model.setId(cursor.getIntOrDefault("id"));
    model.setMemo_alias(cursor.getStringOrDefault("memo_alias"));
    model.setMemo_phone(cursor.getStringOrDefault("memo_phone"));
    model.setMsg_count(cursor.getIntOrDefault("msg_count"));
    model.setUnread_msg_count(cursor.getIntOrDefault("unread_msg_count"));
    // Booleans use an explicit index check: index -1 means the column is not in the cursor, and
    // either that or a NULL value leaves the field false.
    int index_muted = cursor.getColumnIndex("muted");
    if(index_muted != -1 && !cursor.isNull(index_muted)) {
      model.setMuted(cursor.getBoolean(index_muted));
    } else {
      model.setMuted(false);
    }
    int index_blacklisted = cursor.getColumnIndex("blacklisted");
    if(index_blacklisted != -1 && !cursor.isNull(index_blacklisted)) {
      model.setBlacklisted(cursor.getBoolean(index_blacklisted));
    } else {
      model.setBlacklisted(false);
    }
    model.setName(cursor.getStringOrDefault("name"));
    model.setAvatar(cursor.getStringOrDefault("avatar"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setOwner_id(cursor.getIntOrDefault("owner_id"));
    model.setLast_msg(cursor.getStringOrDefault("last_msg"));
    model.setLast_msg_at(cursor.getStringOrDefault("last_msg_at"));
    model.setAnnouncement(cursor.getStringOrDefault("announcement"));
    model.setUser_id(cursor.getIntOrDefault("user_id"));
    model.setUid(cursor.getStringOrDefault("uid"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setNickname(cursor.getStringOrDefault("nickname"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setGender(cursor.getStringOrDefault("gender"));
    // Read as long to match the Long property; reading it with an int getter would truncate large
    // values.
    model.setInsertMillis(cursor.getLongOrDefault("insertMillis"));
    model.setMember_count(cursor.getIntOrDefault("member_count"));
    // The setter is setPushNew while the column is isPushNew; the property and the SQL use the
    // column name, the model uses this setter.
    int index_isPushNew = cursor.getColumnIndex("isPushNew");
    if(index_isPushNew != -1 && !cursor.isNull(index_isPushNew)) {
      model.setPushNew(cursor.getBoolean(index_isPushNew));
    } else {
      model.setPushNew(false);
    }
    model.setRemark_nickname(cursor.getStringOrDefault("remark_nickname"));
    // Same missing-or-NULL rule as the other booleans: an absent delete column yields false, so
    // rows from older projections are treated as not deleted.
    int index_delete = cursor.getColumnIndex("delete");
    if(index_delete != -1 && !cursor.isNull(index_delete)) {
      model.setDelete(cursor.getBoolean(index_delete));
    } else {
      model.setDelete(false);
    }
    model.setSendingCid(cursor.getStringOrDefault("sendingCid"));
    model.setUpdated_at(cursor.getStringOrDefault("updated_at"));
    model.setDb_owner(cursor.getIntOrDefault("db_owner"));
  }

  @Override
  public final ChannelDB newInstance() {
    // Supplies the empty model that loadFromCursor then fills field by field from a cursor row.
    return new ChannelDB();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Column list and 29 placeholders follow ALL_COLUMN_PROPERTIES order; bindToInsertStatement
    // fills them starting at index 1 plus the caller's offset.
    return "INSERT INTO `ChannelDB`(`primaryKey`,`id`,`memo_alias`,`memo_phone`,`msg_count`,`unread_msg_count`,`muted`,`blacklisted`,`name`,`avatar`,`type`,`owner_id`,`last_msg`,`last_msg_at`,`announcement`,`user_id`,`uid`,`phone`,`nickname`,`status`,`gender`,`insertMillis`,`member_count`,`isPushNew`,`remark_nickname`,`delete`,`sendingCid`,`updated_at`,`db_owner`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every database open without failing once the table exists;
    // booleans and counts are INTEGER, and primaryKey is the only key column.
    return "CREATE TABLE IF NOT EXISTS `ChannelDB`(`primaryKey` TEXT, `id` INTEGER, `memo_alias` TEXT, `memo_phone` TEXT, `msg_count` INTEGER, `unread_msg_count` INTEGER, `muted` INTEGER, `blacklisted` INTEGER, `name` TEXT, `avatar` TEXT, `type` TEXT, `owner_id` INTEGER, `last_msg` TEXT, `last_msg_at` TEXT, `announcement` TEXT, `user_id` INTEGER, `uid` TEXT, `phone` TEXT, `nickname` TEXT, `status` TEXT, `gender` TEXT, `insertMillis` INTEGER, `member_count` INTEGER, `isPushNew` INTEGER, `remark_nickname` TEXT, `delete` INTEGER, `sendingCid` TEXT, `updated_at` TEXT, `db_owner` INTEGER, PRIMARY KEY(`primaryKey`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Its one placeholder is filled by bindToDeleteStatement with the model's primaryKey.
    return "DELETE FROM `ChannelDB` WHERE `primaryKey`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list has 29 placeholders in insert order and the WHERE clause adds a 30th, which
    // bindToUpdateStatement fills with the primary key again.
    return "UPDATE `ChannelDB` SET `primaryKey`=?,`id`=?,`memo_alias`=?,`memo_phone`=?,`msg_count`=?,`unread_msg_count`=?,`muted`=?,`blacklisted`=?,`name`=?,`avatar`=?,`type`=?,`owner_id`=?,`last_msg`=?,`last_msg_at`=?,`announcement`=?,`user_id`=?,`uid`=?,`phone`=?,`nickname`=?,`status`=?,`gender`=?,`insertMillis`=?,`member_count`=?,`isPushNew`=?,`remark_nickname`=?,`delete`=?,`sendingCid`=?,`updated_at`=?,`db_owner`=? WHERE `primaryKey`=?";
  }
}
