/*
 * Empty event type: it has no fields and only the default constructor.
 */
package com.evvalio.jincai_plus.event;

public class OrderRecEvent {
}
