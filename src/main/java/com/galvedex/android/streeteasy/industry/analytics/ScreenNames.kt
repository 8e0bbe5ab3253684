/*
 * Defines path-style string names for app screens, grouped by flow: creation, login, onboarding,
 * account, listing editing and expert tools. Each is a const val, so the compiler inlines the
 * string at every use, and changing one means rebuilding the code that uses it. Within a flow,
 * names nest under a shared prefix such as /login or /my_account, so a screen can be grouped by
 * its leading path segments.
 */
package com.galvedex.android.streeteasy.industry.analytics

// region creation flows
const val SCREEN_CREATE_NEW = "/create_new"
// endregion

// region login flow
const val SCREEN_LOGIN_EMAIL = "/login/email"
const val SCREEN_LOGIN_PASSWORD = "/login/password"
const val SCREEN_LOGIN_FORGET_PASSWORD = "/login/forget_password"
const val SCREEN_LOGIN_NO_ACCESS = "/login/no_access"
// endregion

// region onboarding flow
const val SCREEN_ONBOARDING_1 = "/onboarding/step1"
/**
 * Step numbers run from 1 to 3 both in the constant names and in the step1 to step3 path segments.
 */
const val SCREEN_ONBOARDING_2 = "/onboarding/step2"
const val SCREEN_ONBOARDING_3 = "/onboarding/step3"
// endregion

// region My Account flows
const val SCREEN_MY_ACCOUNT = "/my_account"
/**
 * Account sub-screens sit one level below /my_account, so the bare /my_account value is the common
 * parent of every name in this region.
 */
const val SCREEN_MY_ACCOUNT_PRO = "/my_account/pro"
const val SCREEN_MY_ACCOUNT_ACCOUNTS = "/my_account/accounts"
const val SCREEN_MY_ACCOUNT_PAYMENT_METHOD = "/my_account/payment_method"
const val SCREEN_MY_ACCOUNT_TERMS_OF_USE = "/my_account/terms_of_use"
const val SCREEN_MY_ACCOUNT_RENTAL_NETWORK = "/my_account/rental_network"
const val SCREEN_MY_ACCOUNT_PRIVACY_POLICY = "/my_account/privary_policy"
// endregion

// region My Listings flows
const val SCREEN_MY_LISTINGS = "/my_listings"

/**
 * Rental editing screens all start with /my_listings/rental/, and the sale block below repeats the
 * same eleven suffixes under /my_listings/sale/, so a screen added for one kind of listing needs
 * its twin in the other.
 */
const val SCREEN_MY_LISTINGS_RENTAL_MARKETING = "/my_listings/rental/marketing"
const val SCREEN_MY_LISTINGS_RENTAL_ADDRESS = "/my_listings/rental/address"
const val SCREEN_MY_LISTINGS_RENTAL_BUILDING = "/my_listings/rental/building"
const val SCREEN_MY_LISTINGS_RENTAL_UNIT = "/my_listings/rental/unit"
const val SCREEN_MY_LISTINGS_RENTAL_MANAGEMENT = "/my_listings/rental/management"
const val SCREEN_MY_LISTINGS_RENTAL_MEDIA = "/my_listings/rental/media"
const val SCREEN_MY_LISTINGS_RENTAL_ADD_UNIT_AMENITIES = "/my_listings/rental/add_unit_amenities"
const val SCREEN_MY_LISTINGS_RENTAL_ADD_BUILDING_AMENITIES = "/my_listings/rental/add_building_amenities"
const val SCREEN_MY_LISTINGS_RENTAL_ADD_PHOTOS = "/my_listings/rental/add_photos"
const val SCREEN_MY_LISTINGS_RENTAL_ADD_TEAM_MEMBERS = "/my_listings/rental/add_team_members"
const val SCREEN_MY_LISTINGS_RENTAL_ADD_OPEN_HOUSE = "/my_listings/rental/add_open_house"

const val SCREEN_MY_LISTINGS_SALE_MARKETING = "/my_listings/sale/marketing"
const val SCREEN_MY_LISTINGS_SALE_ADDRESS = "/my_listings/sale/address"
const val SCREEN_MY_LISTINGS_SALE_BUILDING = "/my_listings/sale/building"
const val SCREEN_MY_LISTINGS_SALE_UNIT = "/my_listings/sale/unit"
const val SCREEN_MY_LISTINGS_SALE_MANAGEMENT = "/my_listings/sale/management"
const val SCREEN_MY_LISTINGS_SALE_MEDIA = "/my_listings/sale/media"
const val SCREEN_MY_LISTINGS_SALE_ADD_UNIT_AMENITIES = "/my_listings/sale/add_unit_amenities"
const val SCREEN_MY_LISTINGS_SALE_ADD_BUILDING_AMENITIES = "/my_listings/sale/add_building_amenities"
const val SCREEN_MY_LISTINGS_SALE_ADD_PHOTOS = "/my_listings/sale/add_photos"
const val SCREEN_MY_LISTINGS_SALE_ADD_TEAM_MEMBERS = "/my_listings/sale/add_team_members"
const val SCREEN_MY_LISTINGS_SALE_ADD_OPEN_HOUSE = "/my_listings/sale/add_open_house"
// endregion

// region Experts flows
const val SCREEN_EXPERTS_TEAMS = "/experts/teams"
/**
 * Expert onboarding has five steps, numbered 1 to 5, unlike the three steps of the general
 * onboarding flow above.
 */
const val SCREEN_EXPERTS_ONBOARDING_STEP1 = "/experts/onboarding/step1"
const val SCREEN_EXPERTS_ONBOARDING_STEP2 = "/experts/onboarding/step2"
const val SCREEN_EXPERTS_ONBOARDING_STEP3 = "/experts/onboarding/step3"
const val SCREEN_EXPERTS_ONBOARDING_STEP4 = "/experts/onboarding/step4"
const val SCREEN_EXPERTS_ONBOARDING_STEP5 = "/experts/onboarding/step5"
const val SCREEN_EXPERTS_CONNECTIONS = "/experts/connections"
/**
 * Connection sub-screens, from details to edit_contact, all share the /experts/connections/
 * prefix, just as the transaction screens below share /experts/transactions/.
 */
const val SCREEN_EXPERTS_CONNECTIONS_DETAILS = "/experts/connections/details"
const val SCREEN_EXPERTS_CONNECTIONS_FILTERS = "/experts/connections/filters"
const val SCREEN_EXPERTS_CONNECTIONS_SORT = "/experts/connections/sort"
const val SCREEN_EXPERTS_CONNECTIONS_UPDATE_STATUS = "/experts/connections/update_status"
const val SCREEN_EXPERTS_CONNECTIONS_ADD_NOTE = "/experts/connections/add_note"
const val SCREEN_EXPERTS_CONNECTIONS_EDIT_CONTACT = "/experts/connections/edit_contact"
const val SCREEN_EXPERTS_BUILDINGS = "/experts/buildings"
const val SCREEN_EXPERTS_TRANSACTIONS = "/experts/transactions"
const val SCREEN_EXPERTS_TRANSACTIONS_NEW_TRANSACTION_DETAILS = "/experts/transactions/new_transaction_details"
const val SCREEN_EXPERTS_TRANSACTIONS_EDIT_TRANSACTION_DETAILS = "/experts/transactions/edit_transaction_details"
const val SCREEN_EXPERTS_TRANSACTIONS_UPDATE_STATUS = "/experts/transactions/update_status"
/**
 * Its path is the only one under /experts/request/, so no other experts screen shares its prefix.
 */
const val SCREEN_EXPERTS_INDUSTRY_AGENT = "/experts/request/agent"
// endregion
