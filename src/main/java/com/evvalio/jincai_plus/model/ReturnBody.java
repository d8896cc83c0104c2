package com.evvalio.jincai_plus.model;

/**
 * Payload slot of MessageEvent; nothing reads its members.
 */
public class ReturnBody {
}
