/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not
 * serve. A small working replacement written from this app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Which edge of the title's content a badge is placed against. */
public enum BadgeAnchor {
    /** x rule: the badge's left edge at the content's right edge, plus the offset. */
    CONTENT_RIGHT,
    /** y rule: the badge's top edge at the content's top edge, plus the offset. */
    CONTENT_TOP
}
