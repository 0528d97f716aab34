/*
 * Tells DBFlow how to read and write a MessageDB. It names the 18 columns, binds a model's fields
 * to the insert, update and delete statements, fills a model from a cursor and finds a row by its
 * key. The insert, update and creation queries list the columns in one fixed order, cid first and
 * createMillis last, and the bind and load methods follow that order. A column that is added or
 * moved must therefore change the properties, the queries and every bind and load method together.
 * Rows are keyed by the pair of cid and db_owner.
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
 * Maps MessageDB to the `MessageDB` table, written like the other three adapters. A message is
 * identified by its client id cid; the owning user is part of the key, so two accounts on one
 * device keep their own copy of the same message.
 */
public final class MessageDB_Table extends ModelAdapter<MessageDB> {

  /**
   * First half of the row key: a message is found by cid, not by the server id.
   */
  public static final Property<String> cid = new Property<>(MessageDB.class, "cid");

  public static final Property<Integer> id = new Property<>(MessageDB.class, "id");

  public static final Property<String> uid = new Property<>(MessageDB.class, "uid");

  public static final Property<Integer> channel_id = new Property<>(MessageDB.class, "channel_id");

  public static final Property<Integer> user_id = new Property<>(MessageDB.class, "user_id");

  public static final Property<String> nickname = new Property<>(MessageDB.class, "nickname");

  public static final Property<String> status = new Property<>(MessageDB.class, "status");

  public static final Property<String> gender = new Property<>(MessageDB.class, "gender");

  public static final Property<String> type = new Property<>(MessageDB.class, "type");

  public static final Property<String> content = new Property<>(MessageDB.class, "content");

  public static final Property<String> file = new Property<>(MessageDB.class, "file");

  public static final Property<String> uploadFile = new Property<>(MessageDB.class, "uploadFile");

  public static final Property<String> created_at = new Property<>(MessageDB.class, "created_at");

  public static final Property<String> avatar = new Property<>(MessageDB.class, "avatar");

  /**
   * Second half of the row key: the account the message belongs to.
   */
  public static final Property<Integer> db_owner = new Property<>(MessageDB.class, "db_owner");

  /**
   * Stored as INTEGER 1 or 0. The name is an SQL keyword, and it works as a column name only
   * because every query wraps column names in backticks.
   */
  public static final Property<Boolean> delete = new Property<>(MessageDB.class, "delete");

  public static final Property<Boolean> sending = new Property<>(MessageDB.class, "sending");

  public static final Property<Long> createMillis = new Property<>(MessageDB.class, "createMillis");

  /**
   * Same order as the insert query and the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{cid, id, uid, channel_id, user_id, nickname, status, gender, type, content, file, uploadFile, created_at, avatar, db_owner, delete, sending, createMillis};

  public MessageDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MessageDB> getModelClass() {
    return MessageDB.class;
  }

  @Override
  public final String getTableName() {
    return "`MessageDB`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks, so both "cid" and "`cid`" find the cid property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`cid`": {
        return cid;
      }
      case "`id`": {
        return id;
      }
      case "`uid`": {
        return uid;
      }
      case "`channel_id`": {
        return channel_id;
      }
      case "`user_id`": {
        return user_id;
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
      case "`type`": {
        return type;
      }
      case "`content`": {
        return content;
      }
      case "`file`": {
        return file;
      }
      case "`uploadFile`": {
        return uploadFile;
      }
      case "`created_at`": {
        return created_at;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`db_owner`": {
        return db_owner;
      }
      case "`delete`": {
        return delete;
      }
      case "`sending`": {
        return sending;
      }
      case "`createMillis`": {
        return createMillis;
      }
      default:
        // A name that is not a column of this table fails loudly instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MessageDB model, int start) {
    // start shifts every index, so the caller can place these 18 values after others in one
    // statement. Position 1 + start is cid, which matches the first placeholder of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getCid());
    statement.bindLong(2 + start, model.getId());
    statement.bindStringOrNull(3 + start, model.getUid());
    statement.bindLong(4 + start, model.getChannel_id());
    statement.bindLong(5 + start, model.getUser_id());
    statement.bindStringOrNull(6 + start, model.getNickname());
    statement.bindStringOrNull(7 + start, model.getStatus());
    statement.bindStringOrNull(8 + start, model.getGender());
    statement.bindStringOrNull(9 + start, model.getType());
    statement.bindStringOrNull(10 + start, model.getContent());
    statement.bindStringOrNull(11 + start, model.getFile());
    statement.bindStringOrNull(12 + start, model.getUploadFile());
    statement.bindStringOrNull(13 + start, model.getCreated_at());
    statement.bindStringOrNull(14 + start, model.getAvatar());
    statement.bindLong(15 + start, model.getDb_owner());
    // Booleans go in as 1 or 0, which loadFromCursor turns back into true or false.
    statement.bindLong(16 + start, model.isDelete() ? 1L : 0L);
    statement.bindLong(17 + start, model.isSending() ? 1L : 0L);
    statement.bindLong(18 + start, model.getCreateMillis());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MessageDB model) {
    // Positions 1 to 18 fill the SET list in column order.
    statement.bindStringOrNull(1, model.getCid());
    statement.bindLong(2, model.getId());
    statement.bindStringOrNull(3, model.getUid());
    statement.bindLong(4, model.getChannel_id());
    statement.bindLong(5, model.getUser_id());
    statement.bindStringOrNull(6, model.getNickname());
    statement.bindStringOrNull(7, model.getStatus());
    statement.bindStringOrNull(8, model.getGender());
    statement.bindStringOrNull(9, model.getType());
    statement.bindStringOrNull(10, model.getContent());
    statement.bindStringOrNull(11, model.getFile());
    statement.bindStringOrNull(12, model.getUploadFile());
    statement.bindStringOrNull(13, model.getCreated_at());
    statement.bindStringOrNull(14, model.getAvatar());
    statement.bindLong(15, model.getDb_owner());
    statement.bindLong(16, model.isDelete() ? 1L : 0L);
    statement.bindLong(17, model.isSending() ? 1L : 0L);
    statement.bindLong(18, model.getCreateMillis());
    // Positions 19 and 20 fill the WHERE clause with the model's own key. The update therefore
    // changes the row whose cid and db_owner equal the model's, and the key stays as it was.
    statement.bindStringOrNull(19, model.getCid());
    statement.bindLong(20, model.getDb_owner());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MessageDB model) {
    // Positions 1 and 2 match cid and db_owner in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getCid());
    statement.bindLong(2, model.getDb_owner());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MessageDB model) {
    // The ContentValues keys carry the same backticks as the queries.
    values.put("`cid`", model.getCid());
    values.put("`id`", model.getId());
    values.put("`uid`", model.getUid());
    values.put("`channel_id`", model.getChannel_id());
    values.put("`user_id`", model.getUser_id());
    values.put("`nickname`", model.getNickname());
    values.put("`status`", model.getStatus());
    values.put("`gender`", model.getGender());
    values.put("`type`", model.getType());
    values.put("`content`", model.getContent());
    values.put("`file`", model.getFile());
    values.put("`uploadFile`", model.getUploadFile());
    values.put("`created_at`", model.getCreated_at());
    values.put("`avatar`", model.getAvatar());
    values.put("`db_owner`", model.getDb_owner());
    values.put("`delete`", model.isDelete() ? 1 : 0);
    values.put("`sending`", model.isSending() ? 1 : 0);
    values.put("`createMillis`", model.getCreateMillis());
  }

  @Override
  public final boolean exists(MessageDB model, DatabaseWrapper wrapper) {
    // Counts the rows that match the key clause, and hasData is true when at least one does. A
    // message stored only under another account therefore reports false here.
    return SQLite.selectCountOf().from(MessageDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MessageDB model) {
    // Builds cid = ? AND db_owner = ?. The message "m1" stored under account 7 and under account 9
    // is two rows, and only the one with the model's owner matches.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(cid.eq(model.getCid()));
    clause.and(db_owner.eq(model.getDb_owner()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MessageDB model) {
    // The OrDefault getters give null for strings and 0 for numbers when a column is missing or
    // NULL, so a cursor with fewer columns still yields a model.
    model.setCid(cursor.getStringOrDefault("cid"));
    model.setId(cursor.getIntOrDefault("id"));
    model.setUid(cursor.getStringOrDefault("uid"));
    model.setChannel_id(cursor.getIntOrDefault("channel_id"));
    model.setUser_id(cursor.getIntOrDefault("user_id"));
    model.setNickname(cursor.getStringOrDefault("nickname"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setGender(cursor.getStringOrDefault("gender"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setFile(cursor.getStringOrDefault("file"));
    model.setUploadFile(cursor.getStringOrDefault("uploadFile"));
    model.setCreated_at(cursor.getStringOrDefault("created_at"));
    model.setAvatar(cursor.getStringOrDefault("avatar"));
    model.setDb_owner(cursor.getIntOrDefault("db_owner"));
    // Booleans are read by hand: a missing or NULL column becomes false, and otherwise getBoolean
    // reads the stored 1 or 0.
    int index_delete = cursor.getColumnIndex("delete");
    if (index_delete != -1 && !cursor.isNull(index_delete)) {
      model.setDelete(cursor.getBoolean(index_delete));
    } else {
      model.setDelete(false);
    }
    int index_sending = cursor.getColumnIndex("sending");
    if (index_sending != -1 && !cursor.isNull(index_sending)) {
      model.setSending(cursor.getBoolean(index_sending));
    } else {
      model.setSending(false);
    }
    model.setCreateMillis(cursor.getLongOrDefault("createMillis"));
  }

  @Override
  public final MessageDB newInstance() {
    return new MessageDB();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The placeholder order is the order bindToInsertStatement fills.
    return "INSERT INTO `MessageDB`(`cid`,`id`,`uid`,`channel_id`,`user_id`,`nickname`,`status`,`gender`,`type`,`content`,`file`,`uploadFile`,`created_at`,`avatar`,`db_owner`,`delete`,`sending`,`createMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is when the database is opened again. The
    // composite primary key makes SQLite reject a second row with the same cid and db_owner.
    return "CREATE TABLE IF NOT EXISTS `MessageDB`(`cid` TEXT, `id` INTEGER, `uid` TEXT, `channel_id` INTEGER, `user_id` INTEGER, `nickname` TEXT, `status` TEXT, `gender` TEXT, `type` TEXT, `content` TEXT, `file` TEXT, `uploadFile` TEXT, `created_at` TEXT, `avatar` TEXT, `db_owner` INTEGER, `delete` INTEGER, `sending` INTEGER, `createMillis` INTEGER, PRIMARY KEY(`cid`, `db_owner`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The two placeholders are the key, filled by bindToDeleteStatement.
    return "DELETE FROM `MessageDB` WHERE `cid`=? AND `db_owner`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty placeholders: 18 for the SET list and two for the key in WHERE, in the order
    // bindToUpdateStatement fills them.
    return "UPDATE `MessageDB` SET `cid`=?,`id`=?,`uid`=?,`channel_id`=?,`user_id`=?,`nickname`=?,`status`=?,`gender`=?,`type`=?,`content`=?,`file`=?,`uploadFile`=?,`created_at`=?,`avatar`=?,`db_owner`=?,`delete`=?,`sending`=?,`createMillis`=? WHERE `cid`=? AND `db_owner`=?";
  }
}
