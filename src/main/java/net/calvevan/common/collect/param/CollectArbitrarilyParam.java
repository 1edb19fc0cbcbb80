/*
 * Holds the parameters for one collection query: a table or SQL text, a database name, a numeric
 * type and a begin/end time window, plus other descriptive fields. The five-argument constructor
 * rewrites the SQL when the type matches HandleTypeEnum.MT, putting the database name before every
 * table that follows FROM or JOIN outside function calls. Other constructors and setters store
 * values as given. equals, hashCode and toString all cover the same ten fields. main is a
 * standalone routine that splits the sample query held in str.
 */
package net.calvevan.common.collect.param;

import com.we.base.common.param.BaseParam;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.calvevan.common.collect.enums.HandleTypeEnum;

public class CollectArbitrarilyParam extends BaseParam {
	private String db;
	private String tableName;
	private String className;
	private String tableSql;
	private String dataSource;
	private String comments;
	/**
	 * Compared with HandleTypeEnum.MT.intKey() only in the five-argument constructor; it defaults
	 * to 0 when another constructor is used.
	 */
	private int type;
	private String sort;
	private String beginTime;
	private String endTime;
	/**
	 * Matches any run of whitespace, including newlines and tabs, so the constructor can flatten
	 * multi-line SQL into single-spaced text.
	 */
	private static String regex = "\\s+";

	public CollectArbitrarilyParam() {
	}

	/**
	 * Sets only the table name and time window; tableSql stays null and type stays 0.
	 */
	public CollectArbitrarilyParam(String tableName, String beginTime, String endTime) {
		this.tableName = tableName;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}

	/**
	 * tableSql must not be null when type is the MT key, since replaceAll is called on it; for any
	 * other type it is stored untouched, even if null.
	 */
	public CollectArbitrarilyParam(String tableSql, String databaseName, int type, String beginTime,
			String endTime) {
		if (type == HandleTypeEnum.MT.intKey()) {
			tableSql = tableSql.replaceAll(" +", " ");
			// The keyword pattern below expects exactly one space after FROM/JOIN and around "(
			// select", so newlines and tabs must be turned into single spaces first.
			tableSql = tableSql.replaceAll(regex, " ");
			// Example: with databaseName "x", "select * from be_answer r left join be_exercise e"
			// becomes "select * from x.be_answer r left join x.be_exercise e". Only all-lower and
			// all-upper keywords are matched, so "From " is left unqualified. databaseName is a
			// regex replacement string, so any "$" or "\" in it is read as a group reference or an
			// escape. A subquery after FROM gets no prefix, only the tables inside it, and a FROM
			// inside a function call, such as EXTRACT(DAY FROM r.update_time), is left as it is:
			// each "(" says whether it opens a subquery, and ")" closes it.
			Matcher matcher = Pattern.compile("\\((?: ?(select|SELECT) )?|\\)|\\b(from|FROM|join|JOIN) (?!\\()")
					.matcher(tableSql);
			// Holds one entry for each "(" still open: true if it opened a subquery, false for any
			// other parenthesis. An empty stack means the matcher is at the top level.
			Deque<Boolean> subqueries = new ArrayDeque<>();
			StringBuffer qualified = new StringBuffer();
			while (matcher.find()) {
				if (matcher.group().startsWith("(")) {
					// Group 1 is set only when "select" follows the "(", so "(select" pushes true
					// and "IFNULL(" pushes false.
					subqueries.push(matcher.group(1) != null);
				} else if (")".equals(matcher.group())) {
					// poll returns null on an empty deque instead of throwing, so an unmatched ")"
					// leaves the stack empty.
					subqueries.poll();
				} else if (subqueries.isEmpty() || subqueries.peek()) {
					// "$2" writes back the keyword as matched, keeping its case, and
					// appendReplacement copies the text since the last match unchanged. Example
					// with databaseName "x": "JOIN be_exercise" becomes "JOIN x.be_exercise".
					matcher.appendReplacement(qualified, "$2 " + databaseName + ".");
				}
			}
			// appendTail adds everything after the last replaced keyword, so SQL with no FROM or
			// JOIN comes back as the flattened text.
			this.tableSql = matcher.appendTail(qualified).toString();
		} else {
			this.tableSql = tableSql;
		}
		// These three are set on both branches, so type is kept even when the SQL is not
		// rewritten.
		this.type = type;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}

	/**
	 * A two-part UNION ALL query with #{param.beginTime} and #{param.endTime} placeholders named
	 * after this class's time properties; only main reads it.
	 */
	static String str = "SELECT\n" + "	r.id,\n" + "	IFNULL( e.term_id, 0 ) term_id,\n"
			+ "	IFNULL( e.subject_id, 0 ) subject_id,\n" + "	17 AS module_type,\n" + "	1 AS sub_type,\n"
			+ "	IFNULL( r.creater_id, 0 ) creater_id,\n" + "	IFNULL( r.creater_id, 0 ) user_id,\n"
			+ "	IFNULL( r.work_id, 0 ) work_id,\n" + "	IFNULL( r.release_id, 0 ) release_id,\n"
			+ "	IFNULL( r.exercise_id, 0 ) exercise_id,\n" + "	IFNULL( r.question_id, 0 ) question_id,\n"
			+ "	r.create_time,\n" + "	r.update_time,\n" + "	IFNULL( r.gain_score, 0 ) gain_score,\n"
			+ "	IFNULL( r.is_correct, 0 ) is_correct,\n" + "	0 AS class_id,\n"
			+ "	DATE_FORMAT( r.update_time, '%Y-%m-%d' ) create_day,\n"
			+ "	DATE_FORMAT( r.update_time, '%Y-%m' ) create_month,\n" + "	IFNULL( qr.score, 0 ) score\n" + "FROM\n"
			+ "	be_answer r\n" + "	LEFT JOIN be_exercise e ON e.id = r.exercise_id\n"
			+ "	LEFT join be_question_relate qr on r.question_id = qr.question_id and r.exercise_id = qr.exercise_id\n"
			+ "WHERE\n" + "	r.delete_mark = FALSE and qr.delete_mark = false \n"
			+ "	AND r.update_time >= #{param.beginTime} AND r.update_time <= #{param.endTime}\n"
			+ "		AND r.is_correct > 0 \n" + "	AND r.work_id = 0 UNION ALL\n" + "SELECT\n"
			+ "	r.id AS id,\n" + "	IFNULL( l.term_id, 0 ) term_id,\n" + "	IFNULL( l.subject_id, 0 ) subject_id,\n"
			+ "	IFNULL( l.module_type, 0 ) module_type,\n" + "	IFNULL( l.object_type, 0 ) sub_type,\n"
			+ "	IFNULL( r.creater_id, 0 ) creater_id,\n" + "	IFNULL( r.creater_id, 0 ) user_id,\n"
			+ "	IFNULL( r.work_id, 0 ) work_id,\n" + "	IFNULL( r.release_id, 0 ) release_id,\n"
			+ "	IFNULL( r.exercise_id, 0 ) exercise_id,\n" + "	IFNULL( r.question_id, 0 ) question_id,\n"
			+ "	r.create_time,\n" + "	r.update_time,\n" + "	IFNULL( r.gain_score, 0 ) gain_score,\n"
			+ "	IFNULL( r.is_correct, 0 ) is_correct,\n" + "IF\n"
			+ "	( l.receiver_type = 1, l.receiver_id, 0 ) AS class_id,\n"
			+ "	DATE_FORMAT( r.update_time, '%Y-%m-%d' ) create_day,\n"
			+ "	DATE_FORMAT( r.update_time, '%Y-%m' ) create_month,\n" + "	IFNULL( qr.score, 0 ) score\n" + "FROM\n"
			+ "	be_answer r\n" + "	LEFT JOIN br_release l ON l.id = r.release_id\n"
			+ "	LEFT join be_question_relate qr on r.question_id = qr.question_id and r.exercise_id = qr.exercise_id\n"
			+ "\n" + "WHERE\n" + "	r.delete_mark = FALSE  and qr.delete_mark = false \n"
			+ "	AND r.update_time >= #{param.beginTime} AND r.update_time <= #{param.endTime} 	 \n"
			+ "AND r.work_id > 0 AND r.is_correct > 0";

	/**
	 * Lower-cases the sample query, splits it on "select", keeps the greatest piece by string
	 * order and prints the text before its first "from" split on commas. Commas inside calls also
	 * split, so "ifnull( e.term_id" and " 0 ) term_id" print as separate entries.
	 */
	public static void main(String[] args) {
		String[] setlects = str.toLowerCase().split("select");
		List<String> strings = Arrays.asList(setlects);

		// The choice is by string order, not length. Both bodies begin "\n\tr.id"; the first goes
		// on with "," and the second with " as id", and ',' sorts after ' ', so the first SELECT's
		// body is chosen.
		String s = strings.stream().filter(e -> e != null).max(Comparator.naturalOrder()).orElse(null);

		// split always returns at least one element, so froms[0] is the column list before the
		// first "from".
		String[] froms = s.split("from");
		if (froms.length > 0) {
			String from = froms[0];
			String[] split = from.split(",");
			System.out.println(Arrays.toString(split));
		}
	}

	public String getDb() {
		return this.db;
	}

	public String getTableName() {
		return this.tableName;
	}

	public String getClassName() {
		return this.className;
	}

	public String getTableSql() {
		return this.tableSql;
	}

	public String getDataSource() {
		return this.dataSource;
	}

	public String getComments() {
		return this.comments;
	}

	public int getType() {
		return this.type;
	}

	public String getSort() {
		return this.sort;
	}

	public String getBeginTime() {
		return this.beginTime;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public void setDb(String db) {
		this.db = db;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * Stores the SQL as given; unlike the five-argument constructor, it adds no database prefix.
	 */
	public void setTableSql(String tableSql) {
		this.tableSql = tableSql;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * Changing the type here does not rewrite tableSql.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Compares only the fields declared in this class, treating two nulls as equal; no field
	 * inherited from BaseParam is checked.
	 */
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CollectArbitrarilyParam))
			return false;
		CollectArbitrarilyParam other = (CollectArbitrarilyParam) o;
		// Asking the other object's canEqual lets a subclass that narrows canEqual reject this
		// object, so equality stays symmetric.
		if (!other.canEqual(this))
			return false;
		Object this$db = getDb(), other$db = other.getDb();
		if (this$db == null ? other$db != null : !this$db.equals(other$db))
			return false;
		Object this$tableName = getTableName(), other$tableName = other.getTableName();
		if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName))
			return false;
		Object this$className = getClassName(), other$className = other.getClassName();
		if (this$className == null ? other$className != null : !this$className.equals(other$className))
			return false;
		Object this$tableSql = getTableSql(), other$tableSql = other.getTableSql();
		if (this$tableSql == null ? other$tableSql != null : !this$tableSql.equals(other$tableSql))
			return false;
		Object this$dataSource = getDataSource(), other$dataSource = other.getDataSource();
		if (this$dataSource == null ? other$dataSource != null : !this$dataSource.equals(other$dataSource))
			return false;
		Object this$comments = getComments(), other$comments = other.getComments();
		if (this$comments == null ? other$comments != null : !this$comments.equals(other$comments))
			return false;
		if (getType() != other.getType())
			return false;
		Object this$sort = getSort(), other$sort = other.getSort();
		if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort))
			return false;
		Object this$beginTime = getBeginTime(), other$beginTime = other.getBeginTime();
		if (this$beginTime == null ? other$beginTime != null : !this$beginTime.equals(other$beginTime))
			return false;
		Object this$endTime = getEndTime(), other$endTime = other.getEndTime();
		return this$endTime == null ? other$endTime == null : this$endTime.equals(other$endTime);
	}

	protected boolean canEqual(Object other) {
		return other instanceof CollectArbitrarilyParam;
	}

	/**
	 * Hashes the same fields that equals compares, in the same order, with null counted as 0, so
	 * equal objects get equal hashes; int overflow simply wraps.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $db = getDb();
		result = result * PRIME + ($db == null ? 0 : $db.hashCode());
		Object $tableName = getTableName();
		result = result * PRIME + ($tableName == null ? 0 : $tableName.hashCode());
		Object $className = getClassName();
		result = result * PRIME + ($className == null ? 0 : $className.hashCode());
		Object $tableSql = getTableSql();
		result = result * PRIME + ($tableSql == null ? 0 : $tableSql.hashCode());
		Object $dataSource = getDataSource();
		result = result * PRIME + ($dataSource == null ? 0 : $dataSource.hashCode());
		Object $comments = getComments();
		result = result * PRIME + ($comments == null ? 0 : $comments.hashCode());
		result = result * PRIME + getType();
		Object $sort = getSort();
		result = result * PRIME + ($sort == null ? 0 : $sort.hashCode());
		Object $beginTime = getBeginTime();
		result = result * PRIME + ($beginTime == null ? 0 : $beginTime.hashCode());
		Object $endTime = getEndTime();
		result = result * PRIME + ($endTime == null ? 0 : $endTime.hashCode());
		return result;
	}

	/**
	 * Includes the full tableSql, so the output can be as long as the query.
	 */
	public String toString() {
		return "CollectArbitrarilyParam(db=" + getDb() + ", tableName=" + getTableName() + ", className="
				+ getClassName() + ", tableSql=" + getTableSql() + ", dataSource=" + getDataSource() + ", comments="
				+ getComments() + ", type=" + getType() + ", sort=" + getSort() + ", beginTime=" + getBeginTime()
				+ ", endTime=" + getEndTime() + ")";
	}
}
