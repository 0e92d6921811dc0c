package com.zenlador.shunbian.entity.extendsentity;

/**
 * A user met face to face, as listed on a card.
 */
public class FacetofaceRes {
}
