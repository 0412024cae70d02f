package unnamed;

public abstract class Factories {
    public static Object create(FactorySource source) {
        return source.create();
    }
}
