package app.model;

import java.util.Collection;

public interface ItemCollection extends Collection {
}
