// Stand-in for the app's backend (the GraphQL server the app talks to): the experts program, connections and transactions.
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
import graphql.schema.DataFetchingEnvironment;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class ExpertsFetchers {
    private ExpertsFetchers() {}

    /** The list of the experts program that holds the campaigns of each segment. */
    private static final Map<String, String> CAMPAIGN_LISTS = Map.of(
            "like_listings", "like_listings_campaigns", "townhouse", "townhouse_campaigns",
            "buyer_agent_match", "bam_campaigns", "vertical_living", "vertical_living_campaigns");

    static void register(Map<String, DataFetcher<?>> f) {
        // --- experts program and campaigns
        f.put("Query.experts_program", env -> {
            Map<String, Object> agent = ctx(env).agent();
            Object program = agent == null ? null : agent.get("experts_program");
            return program != null ? program : obj("enrollment", obj("status", "brokerage_not_enrolled"));
        });
        f.put("Mutation.opt_into_experts_campaign", env -> optIn(env, true));
        f.put("Mutation.opt_out_of_experts_campaign", env -> optIn(env, false));
        f.put("Mutation.pause_resume_experts_program", env -> {
            Map<String, Object> enrollment = enrollment(env);
            boolean pause = isTrue(map(env.getArgument("input")).get("pause"));
            String status = str(enrollment.get("status"));
            if (!List.of("expert_enabled", "expert_paused").contains(status)) {
                throw new ApiException("request_failed", "The experts program can't be " + (pause ? "paused" : "resumed") + " while " + status);
            }
            enrollment.put("status", pause ? "expert_paused" : "expert_enabled");
            return true;
        });

        // --- teams: the leader assigns connections to the other enabled members
        f.put("IndustryProfessional.assignable_team_members", env -> {
            Map<String, Object> agent = env.getSource();
            List<Object> out = new ArrayList<>();
            if (!isLeader(ctx(env), agent)) return out;
            for (Object m : teamMembers(ctx(env), agent)) {
                if ("expert_enabled".equals(map(m).get("expert_status")) && !Store.ref(agent).equals(map(m).get("agent"))) out.add(m);
            }
            return out;
        });

        // --- connections
        f.put("IndustryProfessional.connection_roles", env -> roles(ctx(env)));
        f.put("ConnectionRoleDefinitions.statuses", env -> {
            List<Object> out = new ArrayList<>();
            for (Object value : list(map(env.getSource()).get("statuses"))) out.add(statusDefinition(ctx(env), str(value)));
            return out;
        });
        f.put("IndustryProfessional.connections", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = env.getSource();
            List<String> statuses = env.getArgument("statuses");
            String search = env.getArgument("search_input");
            String assignee = env.getArgument("assignee_id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : connectionsOf(ctx, agent)) {
                if (statuses != null && !statuses.isEmpty() && !statuses.contains(str(c.get("status")))) continue;
                if (assignee != null && !assignee.isEmpty() && !("@" + assignee).equals(c.get("assigned_team_member"))) continue;
                if (search != null && !search.isBlank() && !search.trim().equals("*")) { // the app sends "*" for no keyword
                    String text = (c.get("name") + " " + c.get("email") + " " + c.get("phone")).toLowerCase();
                    if (!text.contains(search.trim().toLowerCase())) continue;
                }
                found.add(c);
            }
            String order = env.getArgument("order") == null ? "newest_desc" : env.getArgument("order");
            Comparator<Map<String, Object>> byTime = Comparator.comparing(c -> str(c.get(order.startsWith("recently_updated") ? "updated_at" : "created_at")));
            found.sort(order.endsWith("_asc") ? byTime : byTime.reversed());
            int page = env.getArgument("page") == null ? 1 : Math.max(1, env.<Integer>getArgument("page"));
            int perPage = env.getArgument("per_page") == null ? 20 : Math.max(1, env.<Integer>getArgument("per_page"));
            int from = Math.min(found.size(), (page - 1) * perPage);
            List<Object> active = new ArrayList<>();
            List<Object> inactive = new ArrayList<>();
            for (Object d : list(ctx.store.root.get("connection_status_definitions"))) {
                if (Boolean.FALSE.equals(map(d).get("status_filter"))) continue; // "new" has its own toggle in the app, not a status filter
                (isTrue(map(d).get("active")) ? active : inactive).add(d);
            }
            return obj("items", new ArrayList<>(found.subList(from, Math.min(found.size(), from + perPage))), "total_count", found.size(),
                    "active_status_filters", active, "inactive_status_filters", inactive);
        });
        f.put("IndustryProfessional.connection", env -> connection(ctx(env), env.getSource(), env.getArgument("id")));
        f.put("Connection.experts_transactions", env -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : ctx(env).store.list("experts_transactions")) {
                if (Store.ref(env.getSource()).equals(t.get("connection"))) out.add(t);
            }
            return out;
        });
        f.put("Mutation.update_connection", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> input = env.getArgument("input");
            Map<String, Object> c = connection(ctx, Data.agent(ctx), input.get("connection_id"));
            List<Object> errors = new ArrayList<>();
            if (input.containsKey("name") && (input.get("name") == null || str(input.get("name")).isBlank())) errors.add(obj("type", "name_or_email_required", "message", "Enter a name"));
            if (input.get("email") != null && !str(input.get("email")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(obj("type", "email", "message", "Enter a valid email"));
            String role = input.get("role") != null ? str(input.get("role")) : str(c.get("role"));
            String status = input.get("status") != null ? str(input.get("status")) : str(c.get("status"));
            Map<String, Object> roleDefinition = role(ctx, role);
            if (input.get("role") != null && input.get("status") == null && !list(roleDefinition.get("statuses")).contains(status)) {
                status = str(list(roleDefinition.get("statuses")).get(0)); // a new role starts at its first status
            }
            if (!list(roleDefinition.get("statuses")).contains(status)) {
                errors.add(obj("type", "status", "message", "A " + roleDefinition.get("display_name") + " can't be " + statusDefinition(ctx, status).get("display_name")));
            }
            if (!errors.isEmpty()) return obj("__typename", "UpdateConnectionErrors", "errors", errors);
            if (input.get("name") != null) c.put("name", str(input.get("name")).trim());
            if (input.get("email") != null) c.put("email", str(input.get("email")).trim());
            change(c, "role", "role", role);
            change(c, "status", "connection_status", status);
            return c;
        });
        f.put("Mutation.create_connection_note", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> input = env.getArgument("input");
            Map<String, Object> c = connection(ctx, Data.agent(ctx), input.get("notable_id"));
            String body = str(input.get("body"));
            if (body == null || body.isBlank()) return obj("__typename", "ConnectionNoteError", "error_message", "A note can't be empty");
            if (body.length() > 5000) return obj("__typename", "ConnectionNoteError", "error_message", "A note holds at most 5000 characters");
            Map<String, Object> note = obj("__typename", "Note", "id", ctx.store.newId(), "body", body.trim(), "created_at", now());
            listOf(c, "notes").add(0, note);
            c.put("updated_at", now());
            return note;
        });
        f.put("Mutation.assign_connection", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = Data.agent(ctx);
            Map<String, Object> input = env.getArgument("input");
            Map<String, Object> c = connection(ctx, agent, input.get("connection_id"));
            Map<String, Object> member = null;
            for (Object m : teamMembers(ctx, agent)) {
                if (str(input.get("assignee_id")).equals(str(map(m).get("id")))) member = map(m);
            }
            if (member == null || !isLeader(ctx, agent)) throw new ApiException("request_failed", "Only your team's leader can assign to team member " + input.get("assignee_id"));
            if (!"expert_enabled".equals(member.get("expert_status"))) throw new ApiException("request_failed", member.get("name") + " can't take connections now");
            c.put("assigned_team_member", Store.ref(member));
            c.put("assigned_by", agent.get("name"));
            c.put("updated_at", now());
            return c;
        });
        f.put("Mutation.unassign_connection", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = Data.agent(ctx);
            Map<String, Object> c = connection(ctx, agent, map(env.getArgument("input")).get("connection_id"));
            if (!isLeader(ctx, agent)) throw new ApiException("request_failed", "Only your team's leader can unassign connections");
            c.put("assigned_team_member", null);
            c.put("assigned_by", null);
            c.put("updated_at", now());
            return c;
        });
        f.put("Mutation.upload_existing_connection_proofs", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> input = env.getArgument("input");
            Map<String, Object> c = connection(ctx, Data.agent(ctx), input.get("connection_id"));
            List<Object> files = list(input.get("files"));
            List<Object> errors = new ArrayList<>();
            if (files.isEmpty() || files.stream().anyMatch(x -> !(x instanceof Map))) errors.add(obj("type", "files", "message", "Attach the proof as files"));
            if (str(input.get("note")) == null || str(input.get("note")).isBlank()) errors.add(obj("type", "note", "message", "Say how you know this connection"));
            if (!errors.isEmpty()) return obj("__typename", "UpdateConnectionErrors", "errors", errors);
            for (Object x : files) {
                Map<String, Object> file = map(x);
                listOf(c, "existing_connection_proofs").add(obj("id", ctx.store.newId(), "attachment_file_name", file.get("file_name"), "created_at", now(),
                        "original_url", file.get("url"), "thumb_url", str(file.get("content_type")).startsWith("image/") ? file.get("url") : null));
            }
            listOf(c, "notes").add(0, obj("id", ctx.store.newId(), "body", str(input.get("note")).trim(), "created_at", now()));
            change(c, "role", "role", "existing_connection");
            change(c, "status", "connection_status", "existing_connection");
            return c;
        });

        // --- transactions
        f.put("IndustryProfessional.experts_transactions", env -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : ctx(env).store.list("experts_transactions")) {
                if (Store.ref(env.getSource()).equals(t.get("agent"))) out.add(t);
            }
            out.sort(Comparator.comparing((Object t) -> str(map(t).get("created_at"))).reversed());
            return out;
        });
        f.put("IndustryProfessional.experts_transaction", env -> {
            Map<String, Object> t = ctx(env).store.get("experts_transactions", env.getArgument("id"));
            return t != null && Store.ref(env.getSource()).equals(t.get("agent")) ? t : null;
        });
        f.put("Mutation.create_experts_transaction", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = Data.agent(ctx);
            Map<String, Object> input = env.getArgument("input");
            Map<String, Object> c = connection(ctx, agent, input.get("connection_id"));
            Map<String, Object> t = obj("agent", Store.ref(agent), "connection", Store.ref(c), "created_at", now(), "buyer_names", List.of(), "seller_names", List.of(),
                    "notes", new ArrayList<>(), "has_se_received_contract", false, "has_se_received_commission_check", false, "status", "in_contract");
            List<ApiException> errors = applyTransaction(ctx, t, input, true);
            if (!errors.isEmpty()) return Data.fail(env, errors);
            ctx.store.add("experts_transactions", t);
            history(c, "transaction_reported", null, str(t.get("status")), map(t.get("address")).get("pretty_address"));
            return t;
        });
        f.put("Mutation.update_experts_transaction", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = Data.agent(ctx);
            Map<String, Object> input = env.getArgument("input");
            Map<String, Object> t = ctx.store.get("experts_transactions", input.get("experts_transaction_id"));
            if (t == null || !Store.ref(agent).equals(t.get("agent"))) {
                return Data.fail(env, List.of(ApiException.notFound("transaction", input.get("experts_transaction_id"))));
            }
            Map<String, Object> copy = new java.util.LinkedHashMap<>(t);
            copy.put("address", t.get("address") == null ? null : new java.util.LinkedHashMap<>(map(t.get("address"))));
            copy.put("notes", new ArrayList<>(list(t.get("notes"))));
            List<ApiException> errors = applyTransaction(ctx, copy, input, false);
            if (!errors.isEmpty()) return Data.fail(env, errors);
            String before = str(t.get("status"));
            t.putAll(copy);
            if (!before.equals(t.get("status"))) {
                Map<String, Object> c = map(ctx.store.resolve(t.get("connection")));
                history(c, "transaction_status", before, str(t.get("status")), map(t.get("address")).get("pretty_address"));
            }
            return t;
        });
    }

    // --- helpers

    private static Map<String, Object> enrollment(DataFetchingEnvironment env) {
        Map<String, Object> agent = Data.agent(ctx(env));
        Object program = agent.get("experts_program");
        if (program == null) throw new ApiException("request_failed", "Your brokerage is not enrolled in the experts program");
        return map(map(program).get("enrollment"));
    }

    private static Object optIn(DataFetchingEnvironment env, boolean in) {
        Map<String, Object> enrollment = enrollment(env);
        if (!List.of("expert_enabled", "expert_paused").contains(enrollment.get("status"))) {
            throw new ApiException("request_failed", "Campaigns need an active experts enrollment");
        }
        Map<String, Object> input = env.getArgument("input");
        Map<String, Object> program = map(Data.agent(ctx(env)).get("experts_program"));
        String listName = CAMPAIGN_LISTS.get(str(input.get("segment_name")));
        for (Object campaign : list(listName == null ? null : program.get(listName))) {
            if (str(input.get("campaign_id")).equals(str(map(campaign).get("id")))) {
                Object building = ctx(env).store.resolve(map(campaign).get("building"));
                if (building != null && in != isTrue(map(campaign).get("opted_in"))) {
                    map(building).put("active_experts_count", ((Number) map(building).get("active_experts_count")).intValue() + (in ? 1 : -1));
                }
                map(campaign).put("opted_in", in);
                return true;
            }
        }
        throw ApiException.notFound(input.get("segment_name") + " campaign", input.get("campaign_id"));
    }

    /** The agent's team members (the team's leader sees them all). */
    private static List<Object> teamMembers(RequestContext ctx, Map<String, Object> agent) {
        Object team = ctx.store.resolve(agent.get("experts_team"));
        return team == null ? new ArrayList<>() : list(ctx.store.resolve(map(team).get("team_members")));
    }

    private static boolean isLeader(RequestContext ctx, Map<String, Object> agent) {
        for (Object m : teamMembers(ctx, agent)) {
            if (Store.ref(agent).equals(map(m).get("agent")) && "team_leader".equals(map(m).get("role"))) return true;
        }
        return false;
    }

    /** The connections the agent owns, and those assigned to the agent as a team member. */
    private static List<Map<String, Object>> connectionsOf(RequestContext ctx, Map<String, Object> agent) {
        List<String> memberRefs = new ArrayList<>();
        for (Object m : teamMembers(ctx, agent)) {
            if (Store.ref(agent).equals(map(m).get("agent"))) memberRefs.add(Store.ref(map(m)));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : ctx.store.list("connections")) {
            if (Store.ref(agent).equals(c.get("owner")) || memberRefs.contains(str(c.get("assigned_team_member")))) out.add(c);
        }
        return out;
    }

    private static Map<String, Object> connection(RequestContext ctx, Map<String, Object> agent, Object id) {
        for (Map<String, Object> c : connectionsOf(ctx, agent)) {
            if (str(c.get("id")).equals(str(id))) return c;
        }
        throw ApiException.notFound("connection", id);
    }

    private static List<Object> roles(RequestContext ctx) {
        return list(ctx.store.root.get("connection_roles"));
    }

    private static Map<String, Object> role(RequestContext ctx, String value) {
        for (Object r : roles(ctx)) {
            if (value.equals(map(r).get("value"))) return map(r);
        }
        throw new ApiException("role", "Unknown role " + value);
    }

    private static Map<String, Object> statusDefinition(RequestContext ctx, String value) {
        for (Object d : list(ctx.store.root.get("connection_status_definitions"))) {
            if (value.equals(map(d).get("value"))) return map(d);
        }
        return obj("value", value, "display_name", value, "description", "");
    }

    /** Sets a connection's role or status and writes the change into its history. */
    private static void change(Map<String, Object> c, String key, String attr, String value) {
        String before = str(c.get(key));
        if (Objects.equals(before, value)) return;
        c.put(key, value);
        if (key.equals("status")) c.put("status_updated_at", now());
        c.put("updated_at", now());
        history(c, attr, before, value, null);
    }

    private static void history(Map<String, Object> c, String attr, String before, String after, Object address) {
        listOf(c, "histories").add(obj("attr_name", attr, "previous_value", before, "changed_to", after, "created_at", now(), "property_address", address));
        c.put("updated_at", now());
    }

    /** Checks a transaction input and writes it onto the transaction; the errors name the field (the app's error types). */
    private static List<ApiException> applyTransaction(RequestContext ctx, Map<String, Object> t, Map<String, Object> input, boolean creating) {
        for (String key : List.of("deal_side", "agent_commission_percent", "agent_concession_in_cents", "agent_gross_commission_in_cents", "buyer_names",
                "closing_date", "closing_price_in_cents", "concession_details", "has_se_received_commission_check", "has_se_received_contract",
                "offer_accepted_date", "seller_names", "status", "success_fee_owed_in_cents", "success_fee_percent")) {
            if (input.containsKey(key) && (input.get(key) != null || !List.of("status", "deal_side").contains(key))) t.put(key, input.get(key));
        }
        if (input.get("address") != null) {
            Map<String, Object> a = t.get("address") == null ? new java.util.LinkedHashMap<>() : map(t.get("address"));
            for (Map.Entry<String, Object> e : map(input.get("address")).entrySet()) a.put(e.getKey(), e.getValue());
            a.put("pretty_address", a.get("street"));
            t.put("address", a);
        }
        List<Object> notes = listOf(t, "notes");
        List<Object> newNotes = new ArrayList<>(list(input.get("notes")));
        if (input.get("note") != null) newNotes.add(input.get("note"));
        for (Object body : newNotes) {
            if (body != null && !str(body).isBlank()) notes.add(obj("id", ctx.store.newId(), "body", str(body).trim(), "created_at", now()));
        }

        List<ApiException> errors = new ArrayList<>();
        Map<String, Object> a = t.get("address") == null ? Map.of() : map(t.get("address"));
        for (String part : List.of("street", "city", "state", "zip")) {
            if (a.get(part) == null || str(a.get(part)).isBlank()) errors.add(new ApiException("addr_" + part, "Required"));
        }
        if (a.get("zip") != null && !str(a.get("zip")).isBlank() && !str(a.get("zip")).matches("\\d{5}")) errors.add(new ApiException("addr_zip", "Enter a 5-digit ZIP code"));
        if (a.get("state") != null && !str(a.get("state")).isBlank() && !str(a.get("state")).matches("[A-Za-z]{2}")) errors.add(new ApiException("addr_state", "Use the 2-letter state code"));
        if (t.get("deal_side") == null) errors.add(new ApiException("deal_side", "Choose buyer or seller side"));
        if ("buyer".equals(t.get("deal_side")) && list(t.get("buyer_names")).isEmpty()) errors.add(new ApiException("buyer_names", "Enter the buyers' names"));
        if ("seller".equals(t.get("deal_side")) && list(t.get("seller_names")).isEmpty()) errors.add(new ApiException("seller_names", "Enter the sellers' names"));
        String status = str(t.get("status"));
        if (t.get("offer_accepted_date") == null && List.of("in_contract", "sale_closed").contains(status)) {
            errors.add(new ApiException("offer_accepted_date", "Enter the date the offer was accepted"));
        }
        if ("sale_closed".equals(status)) {
            if (t.get("closing_date") == null) errors.add(new ApiException("closing_date", "Enter the closing date"));
            if (t.get("closing_price_in_cents") == null) errors.add(new ApiException("closing_price_in_cents", "Enter the closing price"));
        }
        if (t.get("closing_price_in_cents") != null && ((Number) t.get("closing_price_in_cents")).longValue() <= 0) {
            errors.add(new ApiException("closing_price_in_cents", "Must be more than 0"));
        }
        if (t.get("closing_date") != null && t.get("offer_accepted_date") != null && str(t.get("closing_date")).compareTo(str(t.get("offer_accepted_date"))) < 0) {
            errors.add(new ApiException("closing_date", "The closing can't be before the accepted offer"));
        }
        if (t.get("agent_concession_in_cents") != null && (t.get("concession_details") == null || str(t.get("concession_details")).isBlank())) {
            errors.add(new ApiException("concession_details", "Describe the concession"));
        }
        return errors;
    }
}
