package app.model;

import kotlin.ranges.h_2;

public interface LinkedNode {

    h_2 getRange();

    LinkedNode next();

}
