// Stand-in for the app's backend (the GraphQL server the app talks to): listings, their media, buildings and search.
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class ListingFetchers {
    private ListingFetchers() {}

    /** Input fields that are stored under another name. */
    private static final Map<String, String> STORED_AS = Map.of(
            "price", "listed_price",
            "is_owner_pays", "actual_is_owner_pays",
            "is_collect_your_own_fee", "actual_is_collect_your_own_fee");
    /** Input fields whose feed lock has another name (the names of the listing's locked_attributes). */
    private static final Map<String, String> LOCK_NAMES = Map.of("is_no_fee", "no_fee", "unit_type", "unittype", "sale_type", "saletype");
    private static final List<String> ADDRESS_FIELDS = List.of("addr_street", "addr_unit", "addr_city", "addr_state", "addr_zip");
    /** Statuses of the app's status filter that the listings hold under another name. */
    private static final Map<String, String> STATUS_ALIASES = Map.of("awaiting_approval", "pending_approval");
    /** The unit type a building's type suggests for a new listing. */
    private static final Map<String, String> UNIT_TYPE_OF_BUILDING = Map.ofEntries(
            Map.entry("condo", "condo"), Map.entry("coop", "co_op"), Map.entry("condop", "condop"), Map.entry("single_family_townhouse", "townhouse"),
            Map.entry("single_family_house", "house"), Map.entry("two_family", "multi_family"), Map.entry("three_family", "multi_family"),
            Map.entry("four_family", "multi_family"), Map.entry("multi_family", "multi_family"), Map.entry("rental", "rental"),
            Map.entry("vacant_lot", "land"), Map.entry("commercial", "commercial"));

    static void register(Map<String, DataFetcher<?>> f) {
        // --- reading listings
        f.put("Query.sale", env -> Data.visibleListing(ctx(env), "sales", env.getArgument("id")));
        f.put("Query.rental", env -> Data.visibleListing(ctx(env), "rentals", env.getArgument("id")));
        f.put("Query.search_sales", env -> search(env, "sales"));
        f.put("Query.search_rentals", env -> search(env, "rentals"));
        f.put("Listing.images", env -> {
            List<Object> images = list(map(env.getSource()).get("images"));
            Integer max = env.getArgument("max_count");
            return max == null || max >= images.size() ? images : images.subList(0, Math.max(0, max));
        });
        f.put("Image.url", env -> {
            String url = ctx(env).absolute(str(map(env.getSource()).get("url")));
            List<String> params = new ArrayList<>();
            for (String[] p : new String[][] {{"width", "w"}, {"height", "h"}, {"quality", "q"}}) {
                Object v = env.getArgument(p[0]);
                if (v != null) params.add(p[1] + "=" + v);
            }
            return params.isEmpty() || url == null ? url : url + (url.contains("?") ? "&" : "?") + String.join("&", params);
        });
        f.put("Listing.available_statuses", env -> map(ctx(env).store.root.get("listing_statuses")).get(Data.isSale(env.getSource()) ? "sale" : "rental"));
        f.put("Listing.can_be_edited", env -> {
            RequestContext ctx = ctx(env);
            return ctx.agent() != null && Data.canEdit(ctx, ctx.agent(), env.getSource());
        });
        f.put("Listing.amenities", env -> {
            Map<String, Map<String, Object>> known = amenities(ctx(env));
            List<Object> out = new ArrayList<>();
            for (Object id : list(map(env.getSource()).get("amenities"))) {
                out.add(known.getOrDefault(str(id), obj("id", id, "title", id, "subitems", List.of())));
            }
            return out;
        });
        f.put("Listing.is_furnished", env -> list(map(env.getSource()).get("amenities")).contains("furnished"));
        f.put("Rental.paid_inclusion", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> rental = env.getSource();
            Map<String, Object> provider = map(ctx.store.resolve(rental.get("listing_provider")));
            Map<String, Object> stored = rental.get("paid_inclusion") == null ? Map.of() : map(rental.get("paid_inclusion"));
            return obj("billing_agent", stored.get("billing_agent"),
                    "can_set_billing_agent", AccountFetchers.requiresBillingAgent(provider, str(map(rental.get("address")).get("city"))));
        });

        // --- buildings and addresses
        f.put("Query.search_building_addresses", env -> {
            RequestContext ctx = ctx(env);
            Data.agent(ctx);
            String term = String.valueOf(env.<String>getArgument("term")).trim().toLowerCase();
            int max = env.<Integer>getArgument("max_count");
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> buildings = new ArrayList<>(ctx.store.list("buildings"));
            buildings.sort(Comparator.comparing(b -> str(map(b.get("address")).get("street"))));
            for (Map<String, Object> b : buildings) {
                Map<String, Object> a = map(b.get("address"));
                String text = (a.get("street") + " " + a.get("city") + " " + a.get("zip")).toLowerCase();
                if (!term.isEmpty() && text.contains(term) && out.size() < max) out.add(obj("street_address", a.get("street"), "building", Store.ref(b)));
            }
            return out;
        });
        f.put("Building.properties", env -> {
            Map<String, Object> b = env.getSource();
            List<Object> out = new ArrayList<>();
            for (Object unit : list(b.get("units"))) out.add(obj("address", address(map(b.get("address")), str(unit))));
            return out;
        });
        f.put("Building.suggested_unit_type", env -> UNIT_TYPE_OF_BUILDING.getOrDefault(str(map(env.getSource()).get("building_type")), "unknown_type"));
        f.put("Building.active_listings_count", env -> {
            RequestContext ctx = ctx(env);
            String ref = Store.ref(env.getSource());
            int count = 0;
            for (String c : List.of("sales", "rentals")) {
                for (Map<String, Object> l : ctx.store.list(c)) {
                    if (ref.equals(l.get("building")) && "open".equals(l.get("status"))) count++;
                }
            }
            return count;
        });

        // --- create, update, status, delete
        f.put("Mutation.create_sale", env -> create(env, "sales"));
        f.put("Mutation.create_rental", env -> create(env, "rentals"));
        f.put("Mutation.update_sale", env -> update(env, "sales"));
        f.put("Mutation.update_rental", env -> update(env, "rentals"));
        f.put("Mutation.update_sale_status", env -> changeStatus(env, "sales"));
        f.put("Mutation.update_rental_status", env -> changeStatus(env, "rentals"));
        f.put("Mutation.delete_sale", env -> delete(env, "sales"));
        f.put("Mutation.delete_rental", env -> delete(env, "rentals"));
        f.put("Mutation.refresh_sales", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> agent = Data.agent(ctx);
            List<Object> out = new ArrayList<>();
            for (Object id : list(env.getArgument("ids"))) {
                Map<String, Object> sale = ctx.store.get("sales", id);
                if (sale == null || !Data.canEdit(ctx, agent, sale)) {
                    out.add(obj("__typename", "Error", "type", "listing_not_found", "message", "No sale with id " + id + " for this account"));
                } else if (!List.of("open", "in_contract").contains(sale.get("status"))) {
                    out.add(obj("__typename", "Error", "type", "status", "message", "Only active and in-contract sales can be verified"));
                } else {
                    sale.put("stale", false);
                    sale.put("updated_at", now());
                    out.add(obj("__typename", "RefreshSale", "sale", Store.ref(sale)));
                }
            }
            return out;
        });
        f.put("Mutation.report_sale_transaction", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> input = env.getArgument("input");
            Map<String, Object> sale = Data.editableListing(ctx, "sales", input.get("sale_id"));
            List<Object> errors = new ArrayList<>();
            if (((Number) input.get("closing_price")).longValue() <= 0) errors.add(obj("type", "closing_price", "message", "Enter the closing price"));
            if (!List.of("open", "in_contract").contains(sale.get("status"))) {
                errors.add(obj("type", "status", "message", "Only an active or in-contract sale can be reported sold"));
            }
            for (Object name : list(input.get("buyside_agent_names"))) {
                if (str(name).isBlank()) errors.add(obj("type", "buyside_agent_names", "message", "Enter each buyer's agent's name"));
            }
            if (!errors.isEmpty()) return obj("__typename", "ReportSaleTransactionErrors", "errors", errors);
            sale.put("status", "sold");
            sale.put("closing_price", input.get("closing_price"));
            sale.put("buyside_agent_names", input.get("buyside_agent_names"));
            sale.put("status_date", now());
            sale.put("updated_at", now());
            return obj("__typename", "ReportSaleTransactionResult", "sale", Store.ref(sale));
        });

        // --- agents, amenities, billing agent
        f.put("Mutation.set_listing_agents", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(env.getArgument("listing_class")), env.getArgument("listing_id"));
            Map<String, Object> provider = map(ctx.store.resolve(listing.get("listing_provider")));
            List<String> ids = env.getArgument("industry_professional_ids");
            if (ids.isEmpty()) throw ApiException.input("agents", "A listing needs at least one agent");
            List<Object> agents = new ArrayList<>();
            for (String id : ids) {
                if (!list(provider.get("agents")).contains("@" + id)) throw ApiException.input("agents", "Agent " + id + " does not work for " + provider.get("label"));
                if (!agents.contains("@" + id)) agents.add("@" + id);
            }
            listing.put("agents", agents);
            touch(listing);
            return true;
        });
        f.put("Mutation.set_listing_amenities", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(env.getArgument("listing_class")), env.getArgument("listing_id"));
            List<String> names = env.getArgument("amenity_names");
            Set<String> known = amenities(ctx).keySet();
            List<Object> chosen = new ArrayList<>();
            for (String name : names == null ? List.<String>of() : names) {
                if (!known.contains(name) && !name.equals("furnished")) throw ApiException.input("amenities", "Unknown amenity " + name);
                if (!chosen.contains(name)) chosen.add(name);
            }
            listing.put("amenities", chosen);
            touch(listing);
            return true;
        });
        f.put("Mutation.set_rentals_billing_agent", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> rental = Data.editableListing(ctx, "rentals", env.getArgument("listing_id"));
            Map<String, Object> provider = map(ctx.store.resolve(rental.get("listing_provider")));
            if (!AccountFetchers.requiresBillingAgent(provider, str(map(rental.get("address")).get("city")))) {
                throw ApiException.input("billing_agent", "This rental takes no billing agent");
            }
            String agentId = env.getArgument("industry_professional_id");
            Map<String, Object> agent = ctx.store.get("industry_professionals", agentId);
            Object card = agent == null ? null : agent.get("credit_card");
            if (!list(provider.get("agents")).contains("@" + agentId) || card == null || Data.isExpired(map(card))) {
                throw ApiException.input("billing_agent", "This agent can't be billed: no valid card on file");
            }
            Map<String, Object> inclusion = rental.get("paid_inclusion") == null ? new LinkedHashMap<>() : map(rental.get("paid_inclusion"));
            inclusion.put("billing_agent", "@" + agentId);
            rental.put("paid_inclusion", inclusion);
            touch(rental);
            return true;
        });

        // --- media: presigned uploads, photos, floor plans, agreements, links
        f.put("Mutation.aws_presign", env -> {
            RequestContext ctx = ctx(env);
            Data.editableListing(ctx, Data.collection(env.getArgument("listing_class")), env.getArgument("listing_id"));
            boolean photo = "upload_photo".equals(env.getArgument("upload_action"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> meta : env.<List<Map<String, Object>>>getArgument("file_metas")) {
                String name = str(meta.get("name"));
                String type = str(meta.get("type"));
                Number size = (Number) meta.get("size");
                if (name == null || name.isBlank()) throw ApiException.input(photo ? "photos" : "floorplans", "A file has no name");
                if (type == null || !(type.startsWith("image/") || !photo && type.equals("application/pdf"))) {
                    throw ApiException.input(photo ? "photos" : "floorplans", name + ": files of type " + type + " can't be uploaded here");
                }
                if (size != null && (size.longValue() <= 0 || size.longValue() > 25L << 20)) {
                    throw ApiException.input(photo ? "photos" : "floorplans", name + " must hold between 1 byte and 25 MB");
                }
                String key = ctx.store.newUploadKey(name);
                ctx.store.presign(key);
                String url = ctx.baseUrl + "/uploads/" + key;
                out.add(obj("name", name, "presigned_url", url, "public_url", url));
            }
            return out;
        });
        f.put("Mutation.attach_listing_images", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(env.getArgument("listing_class")), env.getArgument("listing_id"));
            return attach(ctx, listing, "images", env.getArgument("urls"), "photos");
        });
        f.put("Mutation.attach_listing_files", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> input = env.getArgument("input");
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(input.get("listing_class")), input.get("listing_id"));
            return attach(ctx, listing, "floorplans", list(input.get("urls")), "floorplans");
        });
        f.put("Mutation.update_listing_images_order", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(env.getArgument("listing_class")), env.getArgument("listing_id"));
            List<Object> images = listOf(listing, "images");
            List<Object> ordered = new ArrayList<>();
            for (String id : env.<List<String>>getArgument("images_order")) {
                Object image = images.stream().filter(i -> id.equals(str(map(i).get("id")))).findFirst().orElse(null);
                if (image == null) throw ApiException.input("photos", "The listing has no photo " + id);
                if (!ordered.contains(image)) ordered.add(image);
            }
            for (Object image : images) {
                if (!ordered.contains(image)) ordered.add(image);
            }
            images.clear();
            images.addAll(ordered);
            if (env.getArgument("lock_positions_for_autoupdate") != null) listing.put("image_positions_locked", env.getArgument("lock_positions_for_autoupdate"));
            touch(listing);
            return images;
        });
        f.put("Mutation.upload_exclusive_agreements", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(env.getArgument("listing_class")), env.getArgument("listing_id"));
            List<Object> added = new ArrayList<>();
            for (String part : env.<List<String>>getArgument("field_names")) {
                Map<String, Object> file = ctx.files.get(part);
                if (file == null) throw ApiException.input("exclusivity_agreement", "The request holds no file named " + part);
                added.add(obj("id", ctx.store.newId(), "url", file.get("url"), "file_name", file.get("file_name")));
            }
            listOf(listing, "exclusive_agreements").addAll(added);
            touch(listing);
            return added;
        });
        f.put("Mutation.delete_images", env -> deleteItems(env, "images", "image_ids", "photo"));
        f.put("Mutation.delete_floorplans", env -> deleteItems(env, "floorplans", "floorplan_ids", "floor plan"));
        f.put("Mutation.delete_exclusive_agreements", env -> deleteItems(env, "exclusive_agreements", "exclusive_agreement_ids", "agreement"));
        f.put("Mutation.delete_listing_video_links", env -> deleteItems(env, "video_links", "video_link_ids", "video link"));
        f.put("Mutation.delete_open_houses", env -> deleteItems(env, "open_houses", "open_house_ids", "open house"));
        f.put("Mutation.add_listing_video_links", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(env.getArgument("listing_class")), env.getArgument("listing_id"));
            List<Object> added = new ArrayList<>();
            for (String url : env.<List<String>>getArgument("video_urls")) {
                if (!Data.isHttpUrl(url)) throw ApiException.input("video_link", "Enter a valid video link: " + url);
                added.add(obj("id", ctx.store.newId(), "url", url.trim()));
            }
            listOf(listing, "video_links").addAll(added);
            touch(listing);
            return added;
        });
        f.put("Mutation.add_listing_home_tour_3d_link", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> input = env.getArgument("input");
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(input.get("listing_class")), input.get("listing_id"));
            if (!Data.isHttpUrl(input.get("url"))) throw ApiException.input("home_tour_3d", "Enter a valid 3D tour link");
            Map<String, Object> link = obj("id", ctx.store.newId(), "url", str(input.get("url")).trim());
            listing.put("home_tour_3d", link);
            touch(listing);
            return link;
        });
        f.put("Mutation.delete_listing_home_tour_3d_link", env -> {
            RequestContext ctx = ctx(env);
            String id = env.getArgument("home_tour_3d_link_id");
            for (Map<String, Object> listing : Data.editableListings(ctx)) {
                Object link = listing.get("home_tour_3d");
                if (link != null && id.equals(str(map(link).get("id")))) {
                    listing.put("home_tour_3d", null);
                    touch(listing);
                    return true;
                }
            }
            throw ApiException.notFound("3D tour link", id);
        });

        // --- open houses
        f.put("Mutation.create_open_house", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(env.getArgument("listing_class")), env.getArgument("listing_id"));
            Map<String, Object> in = env.getArgument("open_house");
            if (!isTrue(in.get("is_all_day"))) checkTimes(in.get("starts_at"), in.get("ends_at"));
            Map<String, Object> house = obj("id", ctx.store.newId(), "starts_at", in.get("starts_at"), "ends_at", in.get("ends_at"),
                    "is_all_day", isTrue(in.get("is_all_day")), "is_broker_only", isTrue(in.get("is_broker_only")),
                    "is_by_appointment_only", isTrue(in.get("is_by_appointment_only")), "notes", in.get("notes"), "private_streaming_url", null);
            listOf(listing, "open_houses").add(house);
            touch(listing);
            return house;
        });
        f.put("Mutation.create_virtual_open_house", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> in = env.getArgument("input");
            Map<String, Object> listing = Data.editableListing(ctx, Data.collection(in.get("listing_class")), in.get("listing_id"));
            checkTimes(in.get("starts_at"), in.get("ends_at"));
            if (!Data.isHttpUrl(in.get("private_streaming_url"))) throw ApiException.input("open_houses", "Enter a valid streaming link");
            listOf(listing, "open_houses").add(obj("id", ctx.store.newId(), "starts_at", in.get("starts_at"), "ends_at", in.get("ends_at"),
                    "is_all_day", false, "is_broker_only", false, "is_by_appointment_only", false, "private_streaming_url", in.get("private_streaming_url")));
            touch(listing);
            return true;
        });
        f.put("Mutation.update_virtual_open_house", env -> {
            RequestContext ctx = ctx(env);
            Map<String, Object> in = env.getArgument("input");
            for (Map<String, Object> listing : Data.editableListings(ctx)) {
                for (Object o : list(listing.get("open_houses"))) {
                    Map<String, Object> house = map(o);
                    if (!str(in.get("id")).equals(str(house.get("id")))) continue;
                    Object starts = in.containsKey("starts_at") ? in.get("starts_at") : house.get("starts_at");
                    Object ends = in.containsKey("ends_at") ? in.get("ends_at") : house.get("ends_at");
                    checkTimes(starts, ends);
                    if (in.containsKey("private_streaming_url") && !Data.isHttpUrl(in.get("private_streaming_url"))) {
                        throw ApiException.input("open_houses", "Enter a valid streaming link");
                    }
                    house.put("starts_at", starts);
                    house.put("ends_at", ends);
                    if (in.containsKey("private_streaming_url")) house.put("private_streaming_url", in.get("private_streaming_url"));
                    touch(listing);
                    return true;
                }
            }
            throw ApiException.notFound("open house", in.get("id"));
        });
    }

    // --- search

    private static Object search(DataFetchingEnvironment env, String collection) {
        RequestContext ctx = ctx(env);
        Map<String, Object> agent = Data.agent(ctx);
        boolean restrict = isTrue(env.getArgument("restrict"));
        Set<String> statuses = null;
        String text = null;
        Boolean stale = null;
        for (String clause : String.valueOf(env.<String>getArgument("query")).split("\\|")) {
            int colon = clause.indexOf(':');
            if (colon < 0) continue;
            String key = clause.substring(0, colon).trim();
            String value = clause.substring(colon + 1).trim();
            if (key.equals("status")) {
                statuses = new HashSet<>();
                for (String s : value.split(",")) statuses.add(STATUS_ALIASES.getOrDefault(s.trim(), s.trim()));
            } else if (key.equals("description")) {
                text = value.toLowerCase();
            } else if (key.equals("stale")) {
                stale = value.equals("1") || value.equalsIgnoreCase("true");
            }
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> l : ctx.store.list(collection)) {
            if (restrict ? !Data.canEdit(ctx, agent, l) : !List.of("open", "in_contract").contains(l.get("status"))) continue;
            if (statuses != null && !statuses.contains(str(l.get("status")))) continue;
            if (stale != null && stale != isTrue(l.get("stale"))) continue;
            if (text != null && !text.isEmpty() && !searchText(ctx, l).contains(text)) continue;
            found.add(l);
        }
        found.sort(order(env.getArgument("order")));
        int page = env.getArgument("page") == null ? 1 : Math.max(1, env.<Integer>getArgument("page"));
        int perPage = env.getArgument("per_page") == null ? 20 : Math.max(1, env.<Integer>getArgument("per_page"));
        int from = Math.min(found.size(), (page - 1) * perPage);
        int to = Math.min(found.size(), from + perPage);
        return obj("items", new ArrayList<>(found.subList(from, to)), "total_count", found.size(), "page_info", obj("has_next_page", to < found.size()));
    }

    private static String searchText(RequestContext ctx, Map<String, Object> l) {
        Object building = ctx.store.resolve(l.get("building"));
        Map<String, Object> a = map(l.get("address"));
        return (a.get("pretty_address") + " " + a.get("unit") + " " + l.get("description") + " "
                + (building == null ? "" : map(building).get("landmark_name"))).toLowerCase();
    }

    private static Comparator<Map<String, Object>> order(String order) {
        String o = order == null ? "listed_desc" : order;
        Comparator<Map<String, Object>> c;
        if (o.startsWith("price")) c = Comparator.comparingDouble(l -> num(l.get("listed_price")));
        else if (o.startsWith("sqft")) c = Comparator.comparingDouble(l -> num(l.get("size_sqft")));
        else if (o.startsWith("ppsf")) c = Comparator.comparingDouble(l -> num(l.get("size_sqft")) > 0 ? num(l.get("listed_price")) / num(l.get("size_sqft")) : 0);
        else if (o.startsWith("bedrooms")) c = Comparator.comparingDouble(l -> num(l.get("bedrooms")));
        else if (o.startsWith("addr_street")) c = Comparator.comparing(l -> str(map(l.get("address")).get("pretty_address")));
        else if (o.startsWith("open_house")) c = Comparator.comparing(ListingFetchers::nextOpenHouse);
        else if (o.startsWith("listed")) c = Comparator.comparing(l -> String.valueOf(l.get("status_date") != null ? l.get("status_date") : l.get("updated_at")));
        else c = Comparator.comparing(l -> str(l.get("updated_at")));
        c = c.thenComparing(l -> Long.parseLong(str(l.get("id"))));
        return o.endsWith("_desc") ? c.reversed() : c;
    }

    private static String nextOpenHouse(Map<String, Object> listing) {
        String next = "9999";
        for (Object h : list(listing.get("open_houses"))) {
            String starts = str(map(h).get("starts_at"));
            if (starts.compareTo(next) < 0) next = starts;
        }
        return next;
    }

    private static double num(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    // --- create and update

    private static Object create(DataFetchingEnvironment env, String collection) {
        RequestContext ctx = ctx(env);
        Map<String, Object> agent = Data.agent(ctx);
        Object providerId = env.getArgument("listing_provider_id");
        Map<String, Object> provider = ctx.store.get("listing_providers", providerId);
        if (provider == null || !Data.inProviders(ctx, agent, providerId)) {
            return Data.fail(env, List.of(new ApiException("request_failed", "You can't list for provider " + providerId)));
        }
        Map<String, Object> fields = env.getArgument("fields");
        List<ApiException> errors = new ArrayList<>();
        for (String required : List.of("addr_street", "addr_city", "addr_state", "addr_zip")) {
            if (fields.get(required) == null || str(fields.get(required)).isBlank()) errors.add(ApiException.input(required, "Enter the address"));
        }
        boolean sale = collection.equals("sales");
        Map<String, Object> listing = obj("__typename", sale ? "Sale" : "Rental", "status", "draft", "stale", false, "agents", new ArrayList<>(List.of(Store.ref(agent))),
                "listing_provider", Store.ref(provider), "address", new LinkedHashMap<String, Object>(), "listed_price", 0, "bedrooms", 0.0, "bathrooms", 0,
                "anyrooms", 0.0, "description", "", "internal_notes", "", "has_in_person_tour", false, "has_video_chat_tour", false, "amenities", new ArrayList<>());
        if (!sale) listing.put("is_publicly_visible", false);
        if (errors.isEmpty()) errors.addAll(apply(ctx, listing, fields));
        if (!errors.isEmpty()) return Data.fail(env, errors);
        String unit = str(map(listing.get("address")).get("unit"));
        if ((unit == null || unit.isBlank()) && !list(map(ctx.store.resolve(listing.get("building"))).get("units")).isEmpty()) {
            return Data.fail(env, List.of(ApiException.input("addr_unit", "Enter the unit number")));
        }
        for (Map<String, Object> other : ctx.store.list(collection)) {
            Map<String, Object> a = map(other.get("address"));
            if (!List.of("sold", "delisted", "closed").contains(other.get("status")) && a.get("street").equals(map(listing.get("address")).get("street"))
                    && Objects.equals(str(a.get("unit")), unit) && a.get("zip").equals(map(listing.get("address")).get("zip"))) {
                return Data.fail(env, List.of(new ApiException("listing_duplicate", "This unit already has a " + (sale ? "sale" : "rental") + " listing (" + other.get("id") + ")")));
            }
        }
        ctx.store.add(collection, listing);
        return listing;
    }

    private static Object update(DataFetchingEnvironment env, String collection) {
        Map<String, Object> listing = Data.editableListing(ctx(env), collection, env.getArgument("listing_id"));
        Map<String, Object> copy = new LinkedHashMap<>(listing);
        copy.put("address", new LinkedHashMap<>(map(listing.get("address"))));
        List<ApiException> errors = apply(ctx(env), copy, env.getArgument("fields"));
        if (!errors.isEmpty()) return Data.fail(env, errors);
        listing.putAll(copy);
        return listing;
    }

    /** Checks the fields of a SaleInput/RentalInput and writes them onto the listing; answers the input errors. */
    private static List<ApiException> apply(RequestContext ctx, Map<String, Object> listing, Map<String, Object> fields) {
        List<ApiException> errors = new ArrayList<>();
        List<Object> locked = list(listing.get("locked_attributes"));
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String key = e.getKey();
            if (locked.contains(LOCK_NAMES.getOrDefault(key, key)) && !sameValue(listing.get(STORED_AS.getOrDefault(key, key)), e.getValue())) {
                errors.add(ApiException.input(key, "This field comes from your listing feed and can't be changed here"));
            }
        }
        positive(errors, fields, "price", false);
        positive(errors, fields, "size_sqft", false);
        positive(errors, fields, "furnished_rent", false);
        for (String key : List.of("bedrooms", "bathrooms", "half_baths", "anyrooms", "taxes", "maintenance")) positive(errors, fields, key, true);
        for (String key : List.of("max_financing", "commission", "buyer_commission", "gross_commission", "co_broke_commission")) {
            Object v = fields.get(key);
            if (v != null && (num(v) < 0 || num(v) > 100)) errors.add(ApiException.input(key, "Enter a percentage from 0 to 100"));
        }
        if (fields.containsKey("addr_street") && (fields.get("addr_street") == null || str(fields.get("addr_street")).isBlank())) {
            errors.add(ApiException.input("addr_street", "Enter the street address"));
        }
        if (fields.get("addr_zip") != null && !str(fields.get("addr_zip")).matches("\\d{5}")) errors.add(ApiException.input("addr_zip", "Enter a 5-digit ZIP code"));
        Object start = fields.containsKey("exclusive_start_date") ? fields.get("exclusive_start_date") : listing.get("exclusive_start_date");
        Object end = fields.containsKey("exclusive_end_date") ? fields.get("exclusive_end_date") : listing.get("exclusive_end_date");
        if (start != null && end != null && str(end).compareTo(str(start)) <= 0) {
            errors.add(ApiException.input("exclusive_end_date", "The exclusivity must end after it starts"));
        }
        Object lease = fields.get("concessions_lease");
        if (lease != null && map(lease).get("free_months") != null && map(lease).get("lease_term") != null) {
            double free = num(map(lease).get("free_months"));
            double term = num(map(lease).get("lease_term"));
            if (free < 0) errors.add(ApiException.input("free_months", "Free months can't be negative"));
            if (term <= 0 || free >= term) errors.add(ApiException.input("lease_term", "The lease term must be longer than the free months"));
        }
        if (!errors.isEmpty()) return errors;

        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String key = e.getKey();
            if (ADDRESS_FIELDS.contains(key)) map(listing.get("address")).put(key.substring(5), e.getValue());
            else listing.put(STORED_AS.getOrDefault(key, key), e.getValue());
        }
        if (Boolean.FALSE.equals(fields.get("furnished_rent_present"))) listing.put("furnished_rent", null);
        if (Boolean.FALSE.equals(fields.get("concessions_present"))) listing.put("concessions", null);
        if (fields.keySet().stream().anyMatch(ADDRESS_FIELDS::contains)) {
            Map<String, Object> a = map(listing.get("address"));
            a.put("pretty_address", a.get("street"));
            listing.put("building", Store.ref(buildingAt(ctx, a)));
        }
        touch(listing);
        return errors;
    }

    private static void positive(List<ApiException> errors, Map<String, Object> fields, String key, boolean zeroAllowed) {
        if (!fields.containsKey(key) || fields.get(key) == null) return;
        double v = num(fields.get(key));
        if (zeroAllowed ? v < 0 : v <= 0) errors.add(ApiException.input(key, zeroAllowed ? "Can't be negative" : "Must be more than 0"));
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    /** The building at this street address (a new one if none is known). */
    private static Map<String, Object> buildingAt(RequestContext ctx, Map<String, Object> a) {
        for (Map<String, Object> b : ctx.store.list("buildings")) {
            Map<String, Object> ba = map(b.get("address"));
            if (str(ba.get("street")).equalsIgnoreCase(str(a.get("street"))) && Objects.equals(ba.get("zip"), a.get("zip"))) {
                if (a.get("unit") != null && !str(a.get("unit")).isBlank() && !list(b.get("units")).contains(a.get("unit"))) listOf(b, "units").add(a.get("unit"));
                return b;
            }
        }
        Map<String, Object> b = obj("address", address(a, null), "units", new ArrayList<>(), "building_type", "unknown_type", "area", obj("name", a.get("city")),
                "active_experts_count", 0, "active_sales_last_year_count", 0);
        if (a.get("unit") != null && !str(a.get("unit")).isBlank()) listOf(b, "units").add(a.get("unit"));
        ctx.store.add("buildings", b);
        b.put("url", "https://listings.example/building/" + b.get("id"));
        return b;
    }

    private static Map<String, Object> address(Map<String, Object> a, String unit) {
        return obj("street", a.get("street"), "unit", unit, "city", a.get("city"), "state", a.get("state"), "zip", a.get("zip"),
                "pretty_address", a.get("street"));
    }

    private static void touch(Map<String, Object> listing) {
        listing.put("updated_at", now());
        if (Data.isSale(listing)) listing.put("stale", false);
    }

    // --- status and delete

    private static Object changeStatus(DataFetchingEnvironment env, String collection) {
        RequestContext ctx = ctx(env);
        Map<String, Object> listing = Data.editableListing(ctx, collection, env.getArgument("listing_id"));
        Map<String, Object> agent = Data.agent(ctx);
        String from = str(listing.get("status"));
        String to = env.getArgument("status");
        boolean sale = collection.equals("sales");
        Map<String, Object> provider = map(ctx.store.resolve(listing.get("listing_provider")));
        List<ApiException> errors = new ArrayList<>();
        boolean known = list(map(ctx.store.root.get("listing_statuses")).get(sale ? "sale" : "rental")).stream().anyMatch(s -> to.equals(map(s).get("id")));
        if (!known) errors.add(new ApiException("request_failed", "A " + (sale ? "sale" : "rental") + " can't be " + to));
        else if (to.equals(from)) return listing;
        else if (to.equals("draft")) errors.add(new ApiException("request_failed", "A listing that left draft can't go back to draft"));
        else if (to.equals("lead") && !isTrue(provider.get("has_paid_listing_tools"))) {
            errors.add(new ApiException("request_failed", "The lead status needs paid listing tools"));
        }
        boolean publishing = List.of("draft", "lead").contains(from) && !List.of("draft", "lead").contains(to);
        if (errors.isEmpty() && publishing) {
            if (list(listing.get("agents")).isEmpty()) errors.add(new ApiException("no_agent_assigned", "Add an agent before publishing"));
            if (num(listing.get("listed_price")) <= 0) errors.add(ApiException.input("price", "Enter a price before publishing"));
            if (str(listing.get("description")) == null || str(listing.get("description")).isBlank()) {
                errors.add(ApiException.input("description", "Enter a description before publishing"));
            }
            if ("exclusive".equals(listing.get("exclusivity_type")) && isTrue(provider.get("has_paid_listing_tools")) && list(listing.get("exclusive_agreements")).isEmpty()) {
                errors.add(new ApiException("exclusive_agreement_required", "Upload the exclusive agreement before publishing"));
            }
        }
        if (!errors.isEmpty()) return Data.fail(env, errors);
        String approval = sale ? "Internal Sale Approval" : "Internal Rental Approval";
        if (publishing && to.equals("open") && (isTrue(provider.get("publishing_listing_requires_approval")) || list(provider.get("enterprise_features")).contains(approval))
                && !isTrue(agent.get("is_manager"))) {
            listing.put("status", "pending_approval");
        } else {
            listing.put("status", to);
        }
        listing.put("status_date", now());
        touch(listing);
        return listing;
    }

    private static Object delete(DataFetchingEnvironment env, String collection) {
        RequestContext ctx = ctx(env);
        Map<String, Object> listing = Data.editableListing(ctx, collection, env.getArgument("listing_id"));
        if (!"draft".equals(listing.get("status"))) throw new ApiException("request_failed", "Only drafts can be deleted");
        ctx.store.remove(str(listing.get("id")));
        return true;
    }

    // --- media helpers

    private static List<Object> attach(RequestContext ctx, Map<String, Object> listing, String key, List<Object> urls, String field) {
        List<Object> added = new ArrayList<>();
        for (Object u : urls) {
            String url = str(u);
            String path = url.startsWith(ctx.baseUrl + "/") ? url.substring(ctx.baseUrl.length()) : url;
            if (path.startsWith("/uploads/") && ctx.store.getUpload(path.substring("/uploads/".length())) == null) {
                throw ApiException.input(field, "Nothing was uploaded to " + url);
            }
            if (!path.startsWith("/uploads/") && !Data.isHttpUrl(url)) throw ApiException.input(field, "Not a file link: " + url);
            added.add(obj("id", ctx.store.newId(), "url", path));
        }
        listOf(listing, key).addAll(added);
        touch(listing);
        return added;
    }

    private static Object deleteItems(DataFetchingEnvironment env, String key, String argument, String what) {
        RequestContext ctx = ctx(env);
        Set<String> ids = new HashSet<>(env.<List<String>>getArgument(argument));
        Set<String> removed = new HashSet<>();
        for (Map<String, Object> listing : Data.editableListings(ctx)) {
            Iterator<Object> it = list(listing.get(key)).iterator();
            boolean changed = false;
            while (it.hasNext()) {
                String id = str(map(it.next()).get("id"));
                if (ids.contains(id)) {
                    it.remove();
                    removed.add(id);
                    changed = true;
                }
            }
            if (changed) touch(listing);
        }
        ids.removeAll(removed);
        if (!ids.isEmpty()) throw ApiException.notFound(what, String.join(", ", ids));
        return true;
    }

    private static void checkTimes(Object starts, Object ends) {
        try {
            if (!Data.time(ends).isAfter(Data.time(starts))) throw ApiException.input("open_houses", "An open house must end after it starts");
        } catch (java.time.format.DateTimeParseException | NullPointerException e) {
            throw ApiException.input("open_houses", "Give the start and end as times");
        }
    }

    /** Every amenity (and sub-item) of the listing and building amenity groups, by id. */
    private static Map<String, Map<String, Object>> amenities(RequestContext ctx) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        Map<String, Object> options = map(ctx.store.root.get("search_options"));
        for (String groups : List.of("listing_amenity_groups", "building_amenity_groups")) {
            for (Object g : list(options.get(groups))) {
                for (Object a : list(map(g).get("amenities"))) {
                    out.put(str(map(a).get("id")), map(a));
                    for (Object s : list(map(a).get("subitems"))) out.put(str(map(s).get("id")), map(s));
                }
            }
        }
        return out;
    }
}
