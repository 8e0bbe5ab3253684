// Stand-in for the app's backend (the GraphQL server the app talks to): access rules and helpers over the stored data.
package com.galvedex.android.streeteasy.backend;

import static com.galvedex.android.streeteasy.backend.Resolvers.isTrue;
import static com.galvedex.android.streeteasy.backend.Resolvers.list;
import static com.galvedex.android.streeteasy.backend.Resolvers.map;
import static com.galvedex.android.streeteasy.backend.Resolvers.str;

import graphql.execution.DataFetcherResult;
import graphql.schema.DataFetchingEnvironment;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Who may see and change what: agents see their providers' listings, edit those they list (managers all of them). */
final class Data {
    private Data() {}

    /** The logged-in agent; an account without an agent profile may not use the agent tools. */
    static Map<String, Object> agent(RequestContext ctx) {
        if (ctx.user == null) throw new ApiException("not_logged_in", "You are not logged in: log in again");
        Map<String, Object> agent = ctx.agent();
        if (agent == null) throw new ApiException("request_failed", "This account has no agent profile");
        return agent;
    }

    static List<Map<String, Object>> providers(RequestContext ctx, Map<String, Object> agent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object p : list(ctx.store.resolve(agent.get("listing_providers")))) out.add(map(p));
        return out;
    }

    static boolean inProviders(RequestContext ctx, Map<String, Object> agent, Object providerRef) {
        String id = Store.idOfRef(providerRef);
        for (Map<String, Object> p : providers(ctx, agent)) {
            if (id.equals(str(p.get("id")))) return true;
        }
        return false;
    }

    static boolean listsOn(Map<String, Object> listing, Map<String, Object> agent) {
        return list(listing.get("agents")).contains(Store.ref(agent));
    }

    static boolean canEdit(RequestContext ctx, Map<String, Object> agent, Map<String, Object> listing) {
        return listsOn(listing, agent) || isTrue(agent.get("is_manager")) && inProviders(ctx, agent, listing.get("listing_provider"));
    }

    static String collection(Object listingClass) {
        return "sale".equals(listingClass) ? "sales" : "rentals";
    }

    static boolean isSale(Map<String, Object> listing) {
        return "Sale".equals(listing.get("__typename"));
    }

    /** A listing of the agent's providers; else the listing_not_found error the listing editor knows. */
    static Map<String, Object> visibleListing(RequestContext ctx, String collection, Object id) {
        Map<String, Object> agent = agent(ctx);
        Map<String, Object> listing = ctx.store.get(collection, id);
        if (listing == null || !inProviders(ctx, agent, listing.get("listing_provider"))) {
            throw new ApiException("listing_not_found", "No " + (collection.equals("sales") ? "sale" : "rental") + " with id " + id + " for this account");
        }
        return listing;
    }

    static Map<String, Object> editableListing(RequestContext ctx, String collection, Object id) {
        Map<String, Object> listing = visibleListing(ctx, collection, id);
        if (!canEdit(ctx, agent(ctx), listing)) throw new ApiException("request_failed", "You are not an agent on this listing");
        return listing;
    }

    /** Every listing (sales and rentals) that the agent may edit. */
    static List<Map<String, Object>> editableListings(RequestContext ctx) {
        Map<String, Object> agent = agent(ctx);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String c : List.of("sales", "rentals")) {
            for (Map<String, Object> l : ctx.store.list(c)) {
                if (canEdit(ctx, agent, l)) out.add(l);
            }
        }
        return out;
    }

    /** Answers the field with these errors (and no data). */
    static DataFetcherResult<Object> fail(DataFetchingEnvironment env, List<ApiException> errors) {
        DataFetcherResult.Builder<Object> result = DataFetcherResult.newResult();
        for (ApiException e : errors) {
            result.error(e.at(env.getExecutionStepInfo().getPath().toList(), List.of(env.getField().getSourceLocation())));
        }
        return result.build();
    }

    static OffsetDateTime time(Object value) {
        return value == null ? null : OffsetDateTime.parse(String.valueOf(value));
    }

    static boolean isExpired(Map<String, Object> card) {
        if (card == null) return true;
        int month = Integer.parseInt(str(card.get("expiration_month")));
        int year = Integer.parseInt(str(card.get("expiration_year")));
        return LocalDate.of(year, month, 1).plusMonths(1).isBefore(LocalDate.now(ZoneOffset.UTC).plusDays(1));
    }

    static boolean isHttpUrl(Object url) {
        return url instanceof String && ((String) url).matches("(?i)https?://[^\\s/]+\\S*");
    }
}
