package com.pelrafen.an3.model.cloud.dashboards
