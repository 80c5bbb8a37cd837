package scoringapi;

/** Another name for scoring.ScoringRules, as the generated scoring factories name it. */
public interface ScoringRules extends scoring.ScoringRules {}
