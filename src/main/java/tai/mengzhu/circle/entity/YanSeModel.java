/*
 * Plain holder for one palette: its title and its colors string.
 */
package tai.mengzhu.circle.entity;

public class YanSeModel {
    public String title;
    public String colors;
}
