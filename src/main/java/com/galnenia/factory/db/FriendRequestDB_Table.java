/*
 * Maps FriendRequestDB objects to and from the FriendRequestDB SQLite table through DBFlow's model
 * adapter. Each column is a static Property, gathered in ALL_COLUMN_PROPERTIES and resolved by
 * name in getProperty. The bind methods fill the placeholders of the SQL strings returned at the
 * end of the class, so their positions must follow the column order written there. loadFromCursor
 * reads rows back by column name. Rows are identified only by the text column primaryKey, which
 * drives exists, the delete statement and the WHERE part of the update statement.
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

public final class FriendRequestDB_Table extends ModelAdapter<FriendRequestDB> {
  /**
   * Primary Key
   **/
  public static final Property<String> primaryKey = new Property<>(FriendRequestDB.class, "primaryKey");

  public static final Property<Integer> id = new Property<>(FriendRequestDB.class, "id");

  public static final Property<String> message = new Property<>(FriendRequestDB.class, "message");

  public static final Property<String> status = new Property<>(FriendRequestDB.class, "status");

  public static final Property<String> avatar = new Property<>(FriendRequestDB.class, "avatar");

  public static final Property<String> nickname = new Property<>(FriendRequestDB.class, "nickname");

  public static final Property<Integer> user_id = new Property<>(FriendRequestDB.class, "user_id");

  public static final Property<String> expire_at = new Property<>(FriendRequestDB.class, "expire_at");

  public static final Property<String> title = new Property<>(FriendRequestDB.class, "title");

  public static final Property<String> gender = new Property<>(FriendRequestDB.class, "gender");

  public static final Property<String> uid = new Property<>(FriendRequestDB.class, "uid");

  public static final Property<Integer> db_owner = new Property<>(FriendRequestDB.class, "db_owner");

  /**
   * The order matches the column lists in getCompiledStatementQuery and getCreationQuery:
   * primaryKey comes first and db_owner last, twelve entries in all.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {primaryKey,id,message,status,avatar,nickname,user_id,expire_at,title,gender,uid,db_owner};

  public FriendRequestDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FriendRequestDB> getModelClass() {
    return FriendRequestDB.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties(){
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "status" and "`status`" reach the case
    // "`status`". The cases match exactly, so a differently cased name such as "Status" falls to
    // the default and throws.
    final String columnNameRef = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnNameRef) {
      case "`primaryKey`":  {
        return primaryKey;
      }
      case "`id`":  {
        return id;
      }
      case "`message`":  {
        return message;
      }
      case "`status`":  {
        return status;
      }
      case "`avatar`":  {
        return avatar;
      }
      case "`nickname`":  {
        return nickname;
      }
      case "`user_id`":  {
        return user_id;
      }
      case "`expire_at`":  {
        return expire_at;
      }
      case "`title`":  {
        return title;
      }
      case "`gender`":  {
        return gender;
      }
      case "`uid`":  {
        return uid;
      }
      case "`db_owner`":  {
        return db_owner;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`FriendRequestDB`";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FriendRequestDB model,
      int start) {
    // Each parameter index is the column position plus start, which lets the caller place these
    // twelve values after others in a larger statement. With start 0, primaryKey binds to
    // placeholder 1 and db_owner to placeholder 12 of the INSERT. The three int fields go through
    // bindLong, and the strings go through bindStringOrNull so that a null field is stored as SQL
    // NULL.
    statement.bindStringOrNull(1 + start, model.getPrimaryKey());
    statement.bindLong(2 + start, model.getId());
    statement.bindStringOrNull(3 + start, model.getMessage());
    statement.bindStringOrNull(4 + start, model.getStatus());
    statement.bindStringOrNull(5 + start, model.getAvatar());
    statement.bindStringOrNull(6 + start, model.getNickname());
    statement.bindLong(7 + start, model.getUser_id());
    statement.bindStringOrNull(8 + start, model.getExpire_at());
    statement.bindStringOrNull(9 + start, model.getTitle());
    statement.bindStringOrNull(10 + start, model.getGender());
    statement.bindStringOrNull(11 + start, model.getUid());
    statement.bindLong(12 + start, model.getDb_owner());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      FriendRequestDB model) {
    // Indices 1 to 12 feed the SET list of getUpdateStatementQuery, in the same column order as
    // the insert.
    statement.bindStringOrNull(1, model.getPrimaryKey());
    statement.bindLong(2, model.getId());
    statement.bindStringOrNull(3, model.getMessage());
    statement.bindStringOrNull(4, model.getStatus());
    statement.bindStringOrNull(5, model.getAvatar());
    statement.bindStringOrNull(6, model.getNickname());
    statement.bindLong(7, model.getUser_id());
    statement.bindStringOrNull(8, model.getExpire_at());
    statement.bindStringOrNull(9, model.getTitle());
    statement.bindStringOrNull(10, model.getGender());
    statement.bindStringOrNull(11, model.getUid());
    statement.bindLong(12, model.getDb_owner());
    // The thirteenth placeholder is the WHERE `primaryKey`=? condition. It takes the model's
    // current key, so the update writes to the row already stored under that key and rewrites
    // primaryKey with the same value.
    statement.bindStringOrNull(13, model.getPrimaryKey());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      FriendRequestDB model) {
    // Binds the only placeholder of getDeleteStatementQuery, so deletion matches on primaryKey
    // alone, whatever the other fields hold.
    statement.bindStringOrNull(1, model.getPrimaryKey());
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      FriendRequestDB model) {
    // The keys carry backticks to match the quoted column names in the table's SQL. The int fields
    // are stored as Integer values, and null strings are stored as nulls.
    values.put("`primaryKey`", model.getPrimaryKey());
    values.put("`id`", model.getId());
    values.put("`message`", model.getMessage());
    values.put("`status`", model.getStatus());
    values.put("`avatar`", model.getAvatar());
    values.put("`nickname`", model.getNickname());
    values.put("`user_id`", model.getUser_id());
    values.put("`expire_at`", model.getExpire_at());
    values.put("`title`", model.getTitle());
    values.put("`gender`", model.getGender());
    values.put("`uid`", model.getUid());
    values.put("`db_owner`", model.getDb_owner());
  }

  @Override
  public final boolean exists(FriendRequestDB model, DatabaseWrapper wrapper) {
    // Counts the rows whose primaryKey equals the model's key, using getPrimaryConditionClause,
    // and reports whether that count is above zero.
    return SQLite.selectCountOf()
    .from(FriendRequestDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FriendRequestDB model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(primaryKey.eq(model.getPrimaryKey()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FriendRequestDB model) {
    // Columns are read by name, so the column order in the cursor does not matter. The OrDefault
    // getters let a column that is absent from the cursor produce a default instead of throwing.
    model.setPrimaryKey(cursor.getStringOrDefault("primaryKey"));
    model.setId(cursor.getIntOrDefault("id"));
    model.setMessage(cursor.getStringOrDefault("message"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setAvatar(cursor.getStringOrDefault("avatar"));
    model.setNickname(cursor.getStringOrDefault("nickname"));
    model.setUser_id(cursor.getIntOrDefault("user_id"));
    model.setExpire_at(cursor.getStringOrDefault("expire_at"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setGender(cursor.getStringOrDefault("gender"));
    model.setUid(cursor.getStringOrDefault("uid"));
    model.setDb_owner(cursor.getIntOrDefault("db_owner"));
  }

  @Override
  public final FriendRequestDB newInstance() {
    return new FriendRequestDB();
  }

  @Override
  public final String getCreationQuery() {
    // primaryKey is declared TEXT and is the table's PRIMARY KEY. As a result, the plain INSERT
    // from getCompiledStatementQuery fails with a constraint error when a row with the same key
    // already exists. IF NOT EXISTS leaves an existing table untouched when creation is repeated.
    return "CREATE TABLE IF NOT EXISTS `FriendRequestDB`(`primaryKey` TEXT, `id` INTEGER, `message` TEXT, `status` TEXT, `avatar` TEXT, `nickname` TEXT, `user_id` INTEGER, `expire_at` TEXT, `title` TEXT, `gender` TEXT, `uid` TEXT, `db_owner` INTEGER, PRIMARY KEY(`primaryKey`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `FriendRequestDB`(`primaryKey`,`id`,`message`,`status`,`avatar`,`nickname`,`user_id`,`expire_at`,`title`,`gender`,`uid`,`db_owner`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FriendRequestDB` SET `primaryKey`=?,`id`=?,`message`=?,`status`=?,`avatar`=?,`nickname`=?,`user_id`=?,`expire_at`=?,`title`=?,`gender`=?,`uid`=?,`db_owner`=? WHERE `primaryKey`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FriendRequestDB` WHERE `primaryKey`=?";
  }
}
