/*
 * A date type for Gson's default date adapter that turns each parsed Date into a java.sql.Date
 * with the same millisecond time.
 */
package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.util.Date;

public final class SqlDateType extends DefaultDateTypeAdapter.DateType { @Override public final Date deserialize(Date date) { return new java.sql.Date(date.getTime()); } public SqlDateType(Class cls) { super(cls); } }
