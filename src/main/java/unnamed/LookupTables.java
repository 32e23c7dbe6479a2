/*
 * Constant integer tables shared through an interface. Every table is declared with no rows, so
 * each has length zero.
 */
package unnamed;

public interface LookupTables {

    //@formatter:off
    int[][] tableA = {
    };

    int[][] tableB = {
    };

    int[][] tableC = {
    };

    int[][] tableD = {
    };

    int[][] tableE = {
    };

    int[][] tableF = {
    };

    int[][] tableG = {
    };

    int[][] tableH = {
    };

    int[][] tableI = {
    };

    int[][] tableJ = {
    };
    //@formatter:on
}
