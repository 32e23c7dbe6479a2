/*
 * Combines the channel contract with a listenable source of Event objects.
 */
package com.pelrafen.an3.api.util.websockets

import com.pelrafen.an3.model.Event

interface ChannelEvents: Channel, Source<Event>
