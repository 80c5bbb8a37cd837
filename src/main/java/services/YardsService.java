package services;

/** Another name for yards.YardsApi, as the generated yards factories name it. */
public interface YardsService extends yards.YardsApi {}
