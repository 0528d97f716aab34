/*
 * Maps User objects to and from the SQLite table `User` through DBFlow's ModelAdapter contract.
 * The static Property fields name each column for building queries, and the four fixed SQL strings
 * at the end pair with the binding methods position by position. Writes go through the bind
 * methods into prepared statements or ContentValues, and reads come back through loadFromCursor.
 * The `id` column is the only key, so exists, update and delete all find a row by it. The
 * last_login_at Date travels through a DateConverter that the constructor takes from the
 * DatabaseHolder; the static property reaches that converter by asking FlowManager for the
 * registered adapter, so the adapter must be registered before that property converts values.
 */
package com.galnenia.factory.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * Each column gets one static Property, one switch case in getProperty and one slot in every
 * binding method, so adding a column means touching all of them plus the SQL strings in the same
 * order.
 */
public final class User_Table extends ModelAdapter<User> {

  /**
   * Only key column: getPrimaryConditionClause, the update WHERE and the delete WHERE all compare
   * against it.
   */
  public static final Property<Integer> id = new Property<Integer>(User.class, "id");

  public static final Property<String> uid = new Property<String>(User.class, "uid");

  public static final Property<String> phone_country_code = new Property<String>(User.class, "phone_country_code");

  public static final Property<String> phone = new Property<String>(User.class, "phone");

  public static final Property<String> nickname = new Property<String>(User.class, "nickname");

  public static final Property<String> nickname_pinyin = new Property<String>(User.class, "nickname_pinyin");

  public static final Property<String> avatar = new Property<String>(User.class, "avatar");

  public static final Property<String> locale = new Property<String>(User.class, "locale");

  public static final Property<String> timezone = new Property<String>(User.class, "timezone");

  public static final Property<String> state = new Property<String>(User.class, "state");

  public static final Property<Integer> prohibited_msg_count = new Property<Integer>(User.class, "prohibited_msg_count");

  public static final Property<Integer> reported_times = new Property<Integer>(User.class, "reported_times");

  public static final Property<String> status = new Property<String>(User.class, "status");

  public static final Property<String> custom_status = new Property<String>(User.class, "custom_status");

  public static final Property<String> connection_status = new Property<String>(User.class, "connection_status");

  /**
   * Unlike the other columns, this property holds no converter of its own; the getter below finds
   * one when it is needed.
   */
  public static final TypeConvertedProperty<Long, Date> last_login_at = new TypeConvertedProperty<Long, Date>(User.class, "last_login_at", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    @SuppressWarnings("unchecked")
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast holds only while FlowManager's adapter for User.class is this class; the
      // converter then comes from the instance field, so the property and the bind methods use the
      // same DateConverter.
      User_Table adapter = (User_Table) FlowManager.getModelAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> gender = new Property<String>(User.class, "gender");

  public static final Property<String> birthdate = new Property<String>(User.class, "birthdate");

  public static final Property<Boolean> contact_verify_required = new Property<Boolean>(User.class, "contact_verify_required");

  public static final Property<String> created_at = new Property<String>(User.class, "created_at");

  public static final Property<String> updated_at = new Property<String>(User.class, "updated_at");

  /**
   * Same column order as the CREATE, INSERT and UPDATE strings, and getAllColumnProperties hands
   * out this very array, so every caller shares it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,uid,phone_country_code,phone,nickname,nickname_pinyin,avatar,locale,timezone,state,prohibited_msg_count,reported_times,status,custom_status,connection_status,last_login_at,gender,birthdate,contact_verify_required,created_at,updated_at};

  /**
   * Set once in the constructor and read by every path that moves last_login_at between Date and
   * its stored form.
   */
  public final DateConverter global_typeConverterDateConverter;

  public User_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder is looked up by Date.class, and the cast throws ClassCastException if something
    // other than a DateConverter is registered for Date.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final String getTableName() {
    // The name is already wrapped in backticks, matching the quoting in the SQL strings below.
    return "`User`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both `id` and a name already in backticks reach the same case. The switch
    // compares Strings exactly, so a name such as "ID" falls to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`uid`": {
        return uid;
      }
      case "`phone_country_code`": {
        return phone_country_code;
      }
      case "`phone`": {
        return phone;
      }
      case "`nickname`": {
        return nickname;
      }
      case "`nickname_pinyin`": {
        return nickname_pinyin;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`locale`": {
        return locale;
      }
      case "`timezone`": {
        return timezone;
      }
      case "`state`": {
        return state;
      }
      case "`prohibited_msg_count`": {
        return prohibited_msg_count;
      }
      case "`reported_times`": {
        return reported_times;
      }
      case "`status`": {
        return status;
      }
      case "`custom_status`": {
        return custom_status;
      }
      case "`connection_status`": {
        return connection_status;
      }
      case "`last_login_at`": {
        return last_login_at;
      }
      case "`gender`": {
        return gender;
      }
      case "`birthdate`": {
        return birthdate;
      }
      case "`contact_verify_required`": {
        return contact_verify_required;
      }
      case "`created_at`": {
        return created_at;
      }
      case "`updated_at`": {
        return updated_at;
      }
      default: {
        // Any name that is not one of the 21 columns ends here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
    // start shifts every position so the same order can follow other bound values; with start 0 id
    // goes to placeholder 1, uid to 2, and updated_at to 21, matching getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getUid());
    statement.bindStringOrNull(3 + start, model.getPhone_country_code());
    statement.bindStringOrNull(4 + start, model.getPhone());
    statement.bindStringOrNull(5 + start, model.getNickname());
    statement.bindStringOrNull(6 + start, model.getNickname_pinyin());
    statement.bindStringOrNull(7 + start, model.getAvatar());
    statement.bindStringOrNull(8 + start, model.getLocale());
    statement.bindStringOrNull(9 + start, model.getTimezone());
    statement.bindStringOrNull(10 + start, model.getState());
    statement.bindLong(11 + start, model.getProhibited_msg_count());
    statement.bindLong(12 + start, model.getReported_times());
    statement.bindStringOrNull(13 + start, model.getStatus());
    statement.bindStringOrNull(14 + start, model.getCustom_status());
    statement.bindStringOrNull(15 + start, model.getConnection_status());
    // A null Date binds SQL NULL; otherwise the converter's Long form is bound, so reads must
    // convert back through the same converter.
    statement.bindNumberOrNull(16 + start, model.getLast_login_at() != null ? global_typeConverterDateConverter.getDBValue(model.getLast_login_at()) : null);
    statement.bindStringOrNull(17 + start, model.getGender());
    statement.bindStringOrNull(18 + start, model.getBirthdate());
    // The boolean is stored as 1 or 0; loadFromCursor turns it back with getBoolean.
    statement.bindLong(19 + start, model.isContact_verify_required() ? 1L : 0L);
    statement.bindStringOrNull(20 + start, model.getCreated_at());
    statement.bindStringOrNull(21 + start, model.getUpdated_at());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, User model) {
    // Placeholders 1 to 21 fill the SET list in column order, and 22 fills the WHERE clause.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getUid());
    statement.bindStringOrNull(3, model.getPhone_country_code());
    statement.bindStringOrNull(4, model.getPhone());
    statement.bindStringOrNull(5, model.getNickname());
    statement.bindStringOrNull(6, model.getNickname_pinyin());
    statement.bindStringOrNull(7, model.getAvatar());
    statement.bindStringOrNull(8, model.getLocale());
    statement.bindStringOrNull(9, model.getTimezone());
    statement.bindStringOrNull(10, model.getState());
    statement.bindLong(11, model.getProhibited_msg_count());
    statement.bindLong(12, model.getReported_times());
    statement.bindStringOrNull(13, model.getStatus());
    statement.bindStringOrNull(14, model.getCustom_status());
    statement.bindStringOrNull(15, model.getConnection_status());
    statement.bindNumberOrNull(16, model.getLast_login_at() != null ? global_typeConverterDateConverter.getDBValue(model.getLast_login_at()) : null);
    statement.bindStringOrNull(17, model.getGender());
    statement.bindStringOrNull(18, model.getBirthdate());
    statement.bindLong(19, model.isContact_verify_required() ? 1L : 0L);
    statement.bindStringOrNull(20, model.getCreated_at());
    statement.bindStringOrNull(21, model.getUpdated_at());
    // id is bound a second time for WHERE `id`=?, so the update targets the row whose id equals
    // the model's current id.
    statement.bindLong(22, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
    // Only one placeholder exists in getDeleteStatementQuery, the id.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    // Keys keep the backtick quoting, unlike the plain names loadFromCursor reads.
    values.put("`id`", model.getId());
    // A null field is put as a null entry, so the column is explicitly set to NULL rather than
    // left out.
    values.put("`uid`", model.getUid() != null ? model.getUid() : null);
    values.put("`phone_country_code`", model.getPhone_country_code() != null ? model.getPhone_country_code() : null);
    values.put("`phone`", model.getPhone() != null ? model.getPhone() : null);
    values.put("`nickname`", model.getNickname() != null ? model.getNickname() : null);
    values.put("`nickname_pinyin`", model.getNickname_pinyin() != null ? model.getNickname_pinyin() : null);
    values.put("`avatar`", model.getAvatar() != null ? model.getAvatar() : null);
    values.put("`locale`", model.getLocale() != null ? model.getLocale() : null);
    values.put("`timezone`", model.getTimezone() != null ? model.getTimezone() : null);
    values.put("`state`", model.getState() != null ? model.getState() : null);
    values.put("`prohibited_msg_count`", model.getProhibited_msg_count());
    values.put("`reported_times`", model.getReported_times());
    values.put("`status`", model.getStatus() != null ? model.getStatus() : null);
    values.put("`custom_status`", model.getCustom_status() != null ? model.getCustom_status() : null);
    values.put("`connection_status`", model.getConnection_status() != null ? model.getConnection_status() : null);
    // Same conversion as the statement bindings: null stays null, otherwise the converter's value
    // is stored.
    values.put("`last_login_at`", model.getLast_login_at() != null ? global_typeConverterDateConverter.getDBValue(model.getLast_login_at()) : null);
    values.put("`gender`", model.getGender() != null ? model.getGender() : null);
    values.put("`birthdate`", model.getBirthdate() != null ? model.getBirthdate() : null);
    // An int 1 or 0, matching the 1L or 0L the statement bindings use.
    values.put("`contact_verify_required`", model.isContact_verify_required() ? 1 : 0);
    values.put("`created_at`", model.getCreated_at() != null ? model.getCreated_at() : null);
    values.put("`updated_at`", model.getUpdated_at() != null ? model.getUpdated_at() : null);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(User model) {
    // The clause holds just `id` = model id, so two User objects with the same id count as the
    // same row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final boolean exists(User model, DatabaseWrapper wrapper) {
    // Runs a count query limited by the id clause on the given wrapper, not on a default database.
    return SQLite.selectCountOf()
    .from(User.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, User model) {
    // Values are read by column name, not by position, so a cursor with reordered or fewer columns
    // still maps to the right fields.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUid(cursor.getStringOrDefault("uid"));
    model.setPhone_country_code(cursor.getStringOrDefault("phone_country_code"));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setNickname(cursor.getStringOrDefault("nickname"));
    model.setNickname_pinyin(cursor.getStringOrDefault("nickname_pinyin"));
    model.setAvatar(cursor.getStringOrDefault("avatar"));
    model.setLocale(cursor.getStringOrDefault("locale"));
    model.setTimezone(cursor.getStringOrDefault("timezone"));
    model.setState(cursor.getStringOrDefault("state"));
    model.setProhibited_msg_count(cursor.getIntOrDefault("prohibited_msg_count"));
    model.setReported_times(cursor.getIntOrDefault("reported_times"));
    model.setStatus(cursor.getStringOrDefault("status"));
    model.setCustom_status(cursor.getStringOrDefault("custom_status"));
    model.setConnection_status(cursor.getStringOrDefault("connection_status"));
    // getColumnIndex gives -1 when the cursor lacks the column; that case and a NULL value both
    // take the else branch.
    int index_last_login_at = cursor.getColumnIndex("last_login_at");
    if (index_last_login_at != -1 && !cursor.isNull(index_last_login_at)) {
      model.setLast_login_at(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_last_login_at)));
    } else {
      // Null is passed to the converter instead of setting null directly, so the converter decides
      // the value for a missing date.
      model.setLast_login_at(global_typeConverterDateConverter.getModelValue(null));
    }
    model.setGender(cursor.getStringOrDefault("gender"));
    model.setBirthdate(cursor.getStringOrDefault("birthdate"));
    int index_contact_verify_required = cursor.getColumnIndex("contact_verify_required");
    // A missing column or NULL value yields false, so a row without this column loads as not
    // required.
    if (index_contact_verify_required != -1 && !cursor.isNull(index_contact_verify_required)) {
      model.setContact_verify_required(cursor.getBoolean(index_contact_verify_required));
    } else {
      model.setContact_verify_required(false);
    }
    model.setCreated_at(cursor.getStringOrDefault("created_at"));
    model.setUpdated_at(cursor.getStringOrDefault("updated_at"));
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeat calls harmless, and the table-level PRIMARY KEY on `id` rejects a
    // second row with the same id.
    return "CREATE TABLE IF NOT EXISTS `User`(`id` INTEGER, `uid` TEXT, `phone_country_code` TEXT, `phone` TEXT, `nickname` TEXT, `nickname_pinyin` TEXT, `avatar` TEXT, `locale` TEXT, `timezone` TEXT, `state` TEXT, `prohibited_msg_count` INTEGER, `reported_times` INTEGER, `status` TEXT, `custom_status` TEXT, `connection_status` TEXT, `last_login_at` TEXT, `gender` TEXT, `birthdate` TEXT, `contact_verify_required` INTEGER, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // 21 placeholders in the order bindToInsertStatement fills them; changing one side without the
    // other puts values in the wrong columns.
    return "INSERT INTO `User`(`id`,`uid`,`phone_country_code`,`phone`,`nickname`,`nickname_pinyin`,`avatar`,`locale`,`timezone`,`state`,`prohibited_msg_count`,`reported_times`,`status`,`custom_status`,`connection_status`,`last_login_at`,`gender`,`birthdate`,`contact_verify_required`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 22 placeholders: 21 SET values plus the trailing id, as bindToUpdateStatement binds them.
    return "UPDATE `User` SET `id`=?,`uid`=?,`phone_country_code`=?,`phone`=?,`nickname`=?,`nickname_pinyin`=?,`avatar`=?,`locale`=?,`timezone`=?,`state`=?,`prohibited_msg_count`=?,`reported_times`=?,`status`=?,`custom_status`=?,`connection_status`=?,`last_login_at`=?,`gender`=?,`birthdate`=?,`contact_verify_required`=?,`created_at`=?,`updated_at`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder is filled by bindToDeleteStatement.
    return "DELETE FROM `User` WHERE `id`=?";
  }
}
