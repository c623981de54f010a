/*
 * The deque of map points that CustomMapView's flood fill works through.
 */
package com.valvotec.georo;

import android.graphics.Point;

import java.util.ArrayDeque;

public class NodeDeque {

    private final ArrayDeque<Point> points = new ArrayDeque<Point>();

    /**
     * Thrown by removeLast when the deque holds no point.
     */
    public static class EmptyDequeException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    public void insertLast(Point point) {
        points.addLast(point);
    }

    public Point removeLast() throws EmptyDequeException {
        if (points.isEmpty()) {
            throw new EmptyDequeException();
        }
        return points.removeLast();
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }
}
