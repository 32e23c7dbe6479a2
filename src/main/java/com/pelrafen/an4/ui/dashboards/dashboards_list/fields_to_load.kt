package com.pelrafen.an4.ui.dashboards.dashboards_list

/**
 * The key is the type and each entry the field passed to the client's fields(). Each entry adds one
 * tracked job: 12 plus 40 fields, plus translations and periods, gives 54.
 */
val fieldsToLoad: Map<String, List<String>> = mapOf(
    "dictionary" to listOf(
        "audit.macro",
        "camera.group",
        "camera",
        "cloud.domain",
        "counter",
        "detector.listedFace.list",
        "detector.listedLpr.list",
        "detector",
        "listedItem.item_id",
        "pos.event.cashier",
        "pos.event.function_name",
        "server",
    ),
    "set" to listOf(
        "alert.detector.type",
        "alert.reviewer",
        "alert.severity",
        "audit.event.type",
        "camera.displayId",
        "camera.group.name",
        "camera.name",
        "counter.active",
        "counter.reason",
        "detector.face.age_x10",
        "detector.face.age_x5",
        "detector.face.gender",
        "detector.lpr.direction",
        "detector.people.state",
        "detector.temperature.unit",
        "detector.type",
        "domain.id",
        "event.type",
        "event.version",
        "listedItem.list_id",
        "phase",
        "pos.event.cashier_name",
        "pos.event.document",
        "pos.event.function",
        "pos.event.payment.check_type",
        "pos.event.purchase.method",
        "pos.event.purchase.product.item_name",
        "server.name",
        "time.hour",
        "time.hour_x2",
        "time.hour_x4",
        "time.min_of_day",
        "time.min_of_day_x10",
        "time.min_of_day_x15",
        "time.min_of_day_x30",
        "time.min_of_day_x5",
        "time.month",
        "time.week",
        "time.weekday",
        "time.year"
    )
)
