package app.adapter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a List&lt;String&gt; field whose values travel as a list of JSON strings (e.g. the answers
 * to the blanks of a fill-in question).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonStringList {
}
