package app.adapter;

/**
 * The value type of the course-tag screen's classMap (TagListActivity), which that screen declares
 * and hands to its ClassItemType without filling it.
 */
public class ClassMapEntry {
}
