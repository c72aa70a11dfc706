/*
 * Stand-in for the shop's backend (part of shopserver): base of the API areas.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One API area: a table of routes, each a method and a path pattern as the app's interfaces
 * write it ("ecu-mall/trade/v1/orders/{orderId}:cancel"). A route returns the data to put in the
 * envelope, a ShopServer.Page for lists, or byte[] for a raw file.
 */
public abstract class Area {

    public interface Route {
        Object answer(ApiCall call);
    }

    private final List<Object[]> routes = new ArrayList<>();

    protected final void on(String method, String pattern, Route route) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pattern);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/:]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last)));
        routes.add(new Object[]{method, Pattern.compile(regex.toString()), names, route});
    }

    @SuppressWarnings("unchecked")
    Object handle(ApiCall call) {
        for (Object[] r : routes) {
            Matcher m = ((Pattern) r[1]).matcher(call.path);
            if (r[0].equals(call.method) && m.matches()) {
                List<String> names = (List<String>) r[2];
                for (int i = 0; i < names.size(); i++) {
                    call.vars.put(names.get(i), m.group(i + 1));
                }
                return ((Route) r[3]).answer(call);
            }
        }
        throw new ApiError(404, 40400, "no route for " + call.method + " " + call.path);
    }
}
