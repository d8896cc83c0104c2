/*
 * Part of the backend stand-in (see Backend): the statistics: dashboard, sales, purchase-cost and profit analyses, rankings, one store's data, market prices, each answered from the Store.
 */
package server;

final class StatsApi {
    private StatsApi() {
    }

    static void register(Backend b) {
    }
}
