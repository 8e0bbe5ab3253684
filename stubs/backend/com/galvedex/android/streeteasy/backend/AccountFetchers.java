// Stand-in for the app's backend (the GraphQL server the app talks to): log-in, the account, its providers and payment.
package com.galvedex.android.streeteasy.backend;

import static com.galvedex.android.streeteasy.backend.Resolvers.ctx;
import static com.galvedex.android.streeteasy.backend.Resolvers.isTrue;
import static com.galvedex.android.streeteasy.backend.Resolvers.list;
import static com.galvedex.android.streeteasy.backend.Resolvers.listOf;
import static com.galvedex.android.streeteasy.backend.Resolvers.map;
import static com.galvedex.android.streeteasy.backend.Resolvers.now;
import static com.galvedex.android.streeteasy.backend.Resolvers.obj;
import static com.galvedex.android.streeteasy.backend.Resolvers.str;

import graphql.schema.DataFetcher;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountFetchers {
    private AccountFetchers() {}

    /** Last four digits of the sandbox cards behind the payment gateway's test nonces, by card brand. */
    private static final Map<String, String[]> TEST_CARDS = Map.of(
            "visa", new String[] {"Visa", "1111"},
            "mastercard", new String[] {"MasterCard", "4444"},
            "amex", new String[] {"American Express", "0005"},
            "discover", new String[] {"Discover", "1117"});

    static void register(Map<String, DataFetcher<?>> f) {
        // --- log-in (no token needed)
        f.put("Mutation.route_login", env -> {
            String email = env.getArgument("email");
            Map<String, Object> user = userByEmail(ctx(env), email);
            if (user == null || user.get("user_type") == null) return obj("__typename", "EmailNotEligible", "email", email);
            return obj("__typename", "PasswordRequested", "analytics_data", obj("user_id", user.get("id"), "user_type", user.get("user_type")));
        });
        f.put("Mutation.login", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> user = userByEmail(ctx, env.getArgument("email"));
            String password = env.getArgument("password");
            if (user == null || user.get("password") == null || !user.get("password").equals(password)) {
                throw new ApiException("invalid_credentials", "The email or password is not right");
            }
            return obj("token", ctx.store.issueToken(str(user.get("id"))));
        });
        f.put("Mutation.reset_password", env -> {
            String email = env.getArgument("email");
            Map<String, Object> user = userByEmail(ctx(env), email);
            if (user == null) throw new ApiException("request_failed", "No account uses " + email);
            user.put("password_reset_requested_at", now());
            return obj("analytics_data", obj("user_id", user.get("id"), "user_type", user.get("user_type")));
        });

        // --- the account
        f.put("Query.viewer", env -> ctx(env).user);
        f.put("Query.search_options", env -> ctx(env).store.root.get("search_options"));
        f.put("IndustryProfessional.has_listing_tools", env -> anyProvider(env.getSource(), env, "has_listing_tools"));
        f.put("IndustryProfessional.has_paid_listing_tools", env -> anyProvider(env.getSource(), env, "has_paid_listing_tools"));
        // a past-due balance alone is a declined payment; the account is delinquent only once it is flagged so
        f.put("IndustryProfessional.is_delinquent", env -> isTrue(map(env.getSource()).get("is_delinquent")));
        f.put("IndustryProfessional.is_experts_team_leader", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> ip = env.getSource();
            Object team = ctx.store.resolve(ip.get("experts_team"));
            if (team == null) return false;
            for (Object m : list(ctx.store.resolve(map(team).get("team_members")))) {
                if (Store.ref(ip).equals(map(m).get("agent")) && "team_leader".equals(map(m).get("role"))) return true;
            }
            return false;
        });
        f.put("IndustryProfessional.listing_filters", env -> ctx(env).store.root.get("listing_filters"));
        f.put("IndustryProfessional.paid_inclusion", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> ip = env.getSource();
            if (ip.get("paid_inclusion") == null) return null;
            Map<String, Object> out = new LinkedHashMap<>(map(ip.get("paid_inclusion")));
            int threatened = 0;
            for (Map<String, Object> rental : ctx.store.list("rentals")) {
                if (Data.listsOn(rental, ip) && "open".equals(rental.get("status")) && !isTrue(rental.get("is_publicly_visible"))) threatened++;
            }
            out.put("threatened_rentals_count", threatened);
            return out;
        });
        f.put("CreditCard.is_expired", env -> Data.isExpired(env.getSource()));
        f.put("ListingProvider.can_be_managed", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = ctx.agent();
            return agent != null && isTrue(agent.get("is_manager")) && Data.inProviders(ctx, agent, Store.ref(env.getSource()));
        });
        f.put("ListingProvider.paid_inclusion", env -> {
            RequestContext ctx = ctx(env);
            List<Object> eligible = new ArrayList<>();
            for (Object agent : list(ctx.store.resolve(map(env.getSource()).get("agents")))) {
                Object card = map(agent).get("credit_card");
                if (card != null && !Data.isExpired(map(card))) eligible.add(obj("agent", Store.ref(map(agent))));
            }
            return obj("agents_eligible_for_billing", eligible);
        });
        f.put("Query.paid_inclusion", env -> new LinkedHashMap<String, Object>());
        f.put("PaidInclusion.is_billing_agent_required", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = Data.agent(ctx);
            Object providerId = env.getArgument("listing_provider_id");
            Map<String, Object> provider = ctx.store.get("listing_providers", providerId);
            if (provider == null || !Data.inProviders(ctx, agent, providerId)) throw ApiException.notFound("listing provider", providerId);
            Map<String, Object> rental = env.getArgument("rental");
            return requiresBillingAgent(provider, str(rental.get("addr_city")));
        });

        // --- payment and settings
        f.put("Mutation.set_credit_card", env -> {
            Map<String, Object> agent = Data.agent(ctx(env));
            String nonce = env.getArgument("nonce");
            String name = env.getArgument("name");
            if (name == null || name.isBlank()) throw new ApiException("name", "Enter the name on the card");
            if (nonce == null || nonce.isBlank() || nonce.contains("declined") || nonce.contains("invalid")) {
                throw new ApiException("request_failed", "The card was declined");
            }
            String[] card = new String[] {"Card", null};
            for (Map.Entry<String, String[]> e : TEST_CARDS.entrySet()) {
                if (nonce.toLowerCase().contains(e.getKey())) card = e.getValue();
            }
            LocalDate expires = LocalDate.now(ZoneOffset.UTC).plusYears(3);
            agent.put("credit_card", obj("card_type", card[0], "last_4", card[1], "expiration_month", String.format("%02d", expires.getMonthValue()),
                    "expiration_year", String.valueOf(expires.getYear()), "name", name.trim()));
            return true;
        });
        f.put("Mutation.paid_inclusion_opt_in", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = Data.agent(ctx);
            Object card = agent.get("credit_card");
            if (card == null || Data.isExpired(map(card))) throw new ApiException("request_failed", "Add a valid card before opting in");
            Map<String, Object> inclusion = agent.get("paid_inclusion") == null ? new LinkedHashMap<>() : map(agent.get("paid_inclusion"));
            inclusion.put("opted_in_at", now());
            inclusion.put("is_recommended_to_opt_in", false);
            agent.put("paid_inclusion", inclusion);
            for (Map<String, Object> rental : ctx.store.list("rentals")) {
                if (Data.listsOn(rental, agent) && "open".equals(rental.get("status"))) rental.put("is_publicly_visible", true);
            }
            return true;
        });
        f.put("Mutation.update_agent_notification_preference", env -> {
            RequestContext ctx = ctx(env);
            Data.agent(ctx);
            Map<String, Object> input = env.getArgument("input");
            List<Object> prefs = listOf(ctx.user, "notification_preferences");
            prefs.removeIf(p -> map(p).get("type").equals(input.get("notification_type")));
            prefs.add(obj("type", input.get("notification_type"), "status", input.get("status")));
            return true;
        });
        f.put("Mutation.set_license_types", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = Data.agent(ctx);
            List<Map<String, Object>> input = env.getArgument("input");
            for (Map<String, Object> item : input) {
                Object id = item.get("industry_professional_id");
                Map<String, Object> colleague = ctx.store.get("industry_professionals", id);
                Map<String, Object> allowed = null;
                if (colleague != null) {
                    for (Map<String, Object> p : Data.providers(ctx, agent)) {
                        if (!list(p.get("agents")).contains(Store.ref(colleague))) continue;
                        for (Object t : list(p.get("allowed_license_types"))) {
                            if (map(t).get("type").equals(item.get("type"))) allowed = map(t);
                        }
                    }
                }
                if (colleague == null || item.get("type") != null && allowed == null) {
                    throw ApiException.input("license", "License type " + item.get("type") + " is not allowed for agent " + id);
                }
                if (allowed == null) colleague.remove("license");
                else colleague.put("license", obj("license_type", new LinkedHashMap<>(allowed)));
            }
            return true;
        });
    }

    static Map<String, Object> userByEmail(RequestContext ctx, String email) {
        if (email == null) return null;
        for (Map<String, Object> user : ctx.store.list("users")) {
            if (email.trim().equalsIgnoreCase(str(user.get("email")))) return user;
        }
        return null;
    }

    private static boolean anyProvider(Map<String, Object> ip, graphql.schema.DataFetchingEnvironment env, String flag) {
        for (Object p : list(ctx(env).store.resolve(ip.get("listing_providers")))) {
            if (isTrue(map(p).get(flag))) return true;
        }
        return false;
    }

    /** Rentals of a provider that takes part in paid inclusion need a billing agent in the provider's markets. */
    static boolean requiresBillingAgent(Map<String, Object> provider, String city) {
        if (isTrue(provider.get("is_paid_inclusion_exempt")) || city == null) return false;
        for (Object market : list(provider.get("paid_inclusion_markets"))) {
            if (city.trim().equalsIgnoreCase(str(market))) return true;
        }
        return false;
    }
}
